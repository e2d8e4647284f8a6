package app.note.detail

/** Which notes a list shows, or how a new note is saved: everyone's public notes, or only the user's own. */
enum class NoteType(val apiValue: String) {
    All("all"),
    Own("own")
}
