package app.brasano

import app.mvi.ViewState

/** The in-video question's view model state: it holds none, the answers live in the screen and the upload's end comes as [QuestionEventBase]. */
class QuestionViewState : ViewState
