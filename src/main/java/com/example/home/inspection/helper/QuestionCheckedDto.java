/*
 * Holds two final fields built by QuestionHelper.questionChecked: the comma-joined ids, null when
 * nothing is chosen, and the chosen questions in the same order.
 */
package com.example.home.inspection.helper;

import com.wi.share.xiang.yuan.entity.QuestionItemDto;

import java.util.List;

/**
 * 选中的问题：id 用逗号连起来，和问题本身。
 */
public class QuestionCheckedDto {

    private final String questionsIds;
    private final List<QuestionItemDto> questions;

    public QuestionCheckedDto(String questionsIds, List<QuestionItemDto> questions) {
        this.questionsIds = questionsIds;
        this.questions = questions;
    }

    public String getQuestionsIds() {
        return questionsIds;
    }

    public List<QuestionItemDto> getQuestions() {
        return questions;
    }
}
