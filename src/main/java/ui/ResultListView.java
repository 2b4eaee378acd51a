package ui;

import java.util.List;

import model.vo.HomeworkDay;

/**
 * Screen that marks the days of a month that have home-work.
 */
public interface ResultListView {
    void showLoading();
    void hideLoading();
    void onEventsLoaded(List<HomeworkDay> eventDays);
}
