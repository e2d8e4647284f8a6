package viewaction

/** Marker for the intents of teacher screens; screens with no view model of their own use it as is. */
interface HomeworkViewAction
