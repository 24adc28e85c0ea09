/*
 * AnswerDao fills it from the question, answer and origin fields of a response's data object; the
 * strings are final, and any of them may be null when that field is absent.
 */
package com.belvevan.study.search;

/**
 * One answer of a question source.
 */
public class AnswerInfoData {
    private final String question;
    private final String answer;
    private final String origin;

    public AnswerInfoData(String question, String answer, String origin) {
        this.question = question;
        this.answer = answer;
        this.origin = origin;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOrigin() {
        return origin;
    }
}
