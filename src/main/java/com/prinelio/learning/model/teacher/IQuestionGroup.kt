package com.prinelio.learning.model.teacher

/**
 * A set of questions, with per-type views derived from questions. Each view is a new list in the
 * questions' order, empty when nothing matches.
 */
interface IQuestionGroup {
    val questions: List<IQuestion>

    val judgeQuestion: List<IQuestion>
        get() = questions.filter { it.type == QuestionType.Judge }

    val multiQuestion: List<IQuestion>
        get() = questions.filter { it.type == QuestionType.Multi }

    val singleQuestion: List<IQuestion>
        get() = questions.filter { it.type == QuestionType.Single }

    val subjectiveQuestion: List<IQuestion>
        get() = questions.filter { it.type == QuestionType.Subjective }

    /**
     * Counts every question, whatever its type, so it can exceed the sum of the four filtered
     * lists.
     */
    val questionCount: Int
        get() = questions.size
}
