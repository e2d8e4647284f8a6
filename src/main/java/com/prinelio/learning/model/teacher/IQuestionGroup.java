package com.prinelio.learning.model.teacher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A set of questions, with per-type views derived from getQuestions.
 */
public interface IQuestionGroup {
    @NotNull
    List<IQuestion> getJudgeQuestion();

    @NotNull
    List<IQuestion> getMultiQuestion();

    int getQuestionCount();

    @NotNull
    List<IQuestion> getQuestions();

    @NotNull
    List<IQuestion> getSingleQuestion();

    @NotNull
    List<IQuestion> getSubjectiveQuestion();

    /**
     * Each filter walks getQuestions once and copies matching items into a new list. Order is
     * kept, the result is empty when nothing matches, and changes to it do not affect the group.
     */
    public static final class DefaultImpls {
        @NotNull
        public static List<IQuestion> getJudgeQuestion(@NotNull IQuestionGroup group) {
            // Example: with types [Single, Judge, Judge], this returns the second and third
            // questions in that order.
            Iterable questions = (Iterable) group.getQuestions();
            Collection result = new ArrayList();

            Iterator iterator = questions.iterator();

            while (iterator.hasNext()) {
                Object element;
                Object current = element = iterator.next();
                IQuestion question = (IQuestion) current;
                if (question.getType() == QuestionType.Judge) {
                    result.add(element);
                }
            }

            return (List) result;
        }

        @NotNull
        public static List<IQuestion> getMultiQuestion(@NotNull IQuestionGroup group) {
            Iterable questions = (Iterable) group.getQuestions();
            Collection result = new ArrayList();

            Iterator iterator = questions.iterator();

            while (iterator.hasNext()) {
                Object element;
                Object current = element = iterator.next();
                IQuestion question = (IQuestion) current;
                if (question.getType() == QuestionType.Multi) {
                    result.add(element);
                }
            }

            return (List) result;
        }

        /**
         * Counts every question, whatever its type, so it can exceed the sum of the four filtered
         * lists.
         */
        public static int getQuestionCount(@NotNull IQuestionGroup group) {
            return group.getQuestions().size();
        }

        @NotNull
        public static List<IQuestion> getSingleQuestion(@NotNull IQuestionGroup group) {
            Iterable questions = (Iterable) group.getQuestions();
            Collection result = new ArrayList();

            Iterator iterator = questions.iterator();

            while (iterator.hasNext()) {
                Object element;
                Object current = element = iterator.next();
                IQuestion question = (IQuestion) current;
                if (question.getType() == QuestionType.Single) {
                    result.add(element);
                }
            }

            return (List) result;
        }

        @NotNull
        public static List<IQuestion> getSubjectiveQuestion(@NotNull IQuestionGroup group) {
            Iterable questions = (Iterable) group.getQuestions();
            Collection result = new ArrayList();

            Iterator iterator = questions.iterator();

            while (iterator.hasNext()) {
                Object element;
                Object current = element = iterator.next();
                IQuestion question = (IQuestion) current;
                if (question.getType() == QuestionType.Subjective) {
                    result.add(element);
                }
            }

            return (List) result;
        }
    }
}
