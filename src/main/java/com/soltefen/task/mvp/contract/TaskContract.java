package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import java.util.List;

/**
 * Contract between TaskPresenter and the task screen view.
 */
public interface TaskContract {

    interface TaskView extends IView {
        
        void setQuestionList(List<Question> questionList);
        
        /**
         * Reward is the value from AnswerResult.getReward on a successful submit.
         */
        void answerSuccessfully(int reward);

        void answerFail();
        
        void watchRewardAd();
    
        void showRewardCoin(int reward);
        
        void showAnswerStatisticalInfo(AnswerStatistics statistics);
        
        /**
         * Called whenever the submit response carries a result, whether or not the answer
         * succeeded.
         */
        void showRedPacketRewardDialog(int maxRewardCoin);

        /**
         * Ends the pull-to-refresh state; called once the statistics request terminates, success
         * or failure, or when the question list fails.
         */
        void finishRefresh();
    }

}
