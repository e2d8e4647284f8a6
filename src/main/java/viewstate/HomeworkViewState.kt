package viewstate

/** Marker for the states of teacher screens; screens with no view model of their own use it as is. */
interface HomeworkViewState
