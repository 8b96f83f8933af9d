/*
 * Connects the talk client's account events and recent-talk events to a RecentTalkView. attachView
 * registers this presenter as a listener on both helpers, and detachView removes it, so callbacks
 * reach it only between those calls. loadData asks for a reload, whose list arrives later through
 * onRecentTalkModelsLoaded, and it pushes the current online status straight away.
 * deleteRecentTalk removes a conversation's entry, its stored history and its recorded speech
 * folder on an IO thread. An online-status change either reloads the list or starts a new login.
 */
package com.zaldemex.intercom.ui.fragment.tab.presenter;

import android.content.Context;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.RecentTalkView;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.utils.FileUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.listener.OnAccountListener;
import com.zaldemex.talk.listener.OnRecentTalkListener;
import com.zaldemex.talk.models.RecentTalkModel;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 对讲机最近对讲模块
 */
public class RecentTalkPresenter extends BasePresenter<RecentTalkView> implements OnAccountListener, OnRecentTalkListener {

  private final static String TAG = RecentTalkPresenter.class.getSimpleName();

  private final Context context;

  public RecentTalkPresenter(Context context) {
    this.context = context;
  }

  @Override
  public void attachView(RecentTalkView view) {
    super.attachView(view);
    // Either helper may be null, so registration is skipped rather than failing. The same null
    // checks repeat in every method that uses the helpers.
    if (SlTalkClient.instance().getAccountHelper() != null) {
      SlTalkClient.instance().getAccountHelper().addListener(this);
    }
    if (SlTalkClient.instance().getRecentEventHelper() != null) {
      SlTalkClient.instance().getRecentEventHelper().addListener(this);
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    if (SlTalkClient.instance().getAccountHelper() != null) {
      SlTalkClient.instance().getAccountHelper().removeListener(this);
    }
    if (SlTalkClient.instance().getRecentEventHelper() != null) {
      SlTalkClient.instance().getRecentEventHelper().removeListener(this);
    }
  }

  /**
   * 加载最近对讲数据
   */
  public void loadData() {
    if (SlTalkClient.instance().getRecentEventHelper() != null) {
      SlTalkClient.instance().getRecentEventHelper().loadAllRecentTalkModel();
    }
    // If reading the status throws, the view is given the logining status instead, so it still
    // receives a value.
    try {
      if (SlTalkClient.instance().getAccountHelper() != null && getView() != null) {
        if (SlTalkClient.instance().getAccountHelper() != null) {
          getView().onTalkStatusChanged(SlTalkClient.instance().getAccountHelper().getCurOnlineStatus());
        }
      }
    } catch (Exception exception) {
      // 获取在线状态失败时按状态 2 处理
      if (getView() != null) {
        getView().onTalkStatusChanged(User.ONLINE_STATUS_LOGINING);
      }
    }
  }

  public void deleteRecentTalk(final RecentTalkModel recentModel) {
    // The work runs on the IO scheduler. The outcome is only logged and the view is not notified.
    Observable.just(recentModel).map(model -> {
      final long groupId = model.getGroupId();
      if (SlTalkClient.instance().getRecentEventHelper() != null) {
        SlTalkClient.instance().getRecentEventHelper().deleteErrorRecentTalkModel(groupId, false);
      }
      TalkDatabase.getInstance().getHistoryMsgDao().deleteBatch(groupId);
      // Recorded speech for a group lives in a folder named by its id under SPEECH_MAJOR_PATH, so
      // group 42 maps to SPEECH_MAJOR_PATH followed by "42".
      final String talkRecordPath = SlTalkClient.SPEECH_MAJOR_PATH + groupId;
      FileUtils.deleteDirWithFiles(new File(talkRecordPath));
      return model;
    })
      .subscribeOn(Schedulers.io())
      .subscribe(
        s -> Logger.d(TAG, "deleteRecentTalk success"),
        throwable -> Logger.e(TAG, "deleteRecentTalk failed", throwable)
      );
  }

  /**
   * Contact-list and search events are not used by this presenter.
   */
  @Override
  public void onContactListEvent(ContactList list) {

  }

  @Override
  public void onSearchResultEvent(SearchResultEvent event) {

  }

  @Override
  public void onOnlineStatusChange(OnlineStatusEvent onlineStatusEvent) {
    if (getView() != null) {
      // The event's status is narrowed to int before it is passed to the view.
      getView().onTalkStatusChanged((int) onlineStatusEvent.getOnlinestatus());
    }
    // Only the online status reloads the list. Every other status, logining included, calls
    // loginSlTalk again.
    if (onlineStatusEvent.getOnlinestatus() == User.ONLINE_STATUS_ONLINE) {
      if (SlTalkClient.instance().getRecentEventHelper() != null) {
        SlTalkClient.instance().getRecentEventHelper().loadAllRecentTalkModel();
      }
    } else {
      MiTalkiApp.getInstance().loginSlTalk();
    }
  }

  /**
   * Both the loaded and the updated callbacks pass the whole list to the same view method.
   */
  @Override
  public void onRecentTalkModelsLoaded(List<RecentTalkModel> recentModelsList) {
    if (getView() != null) {
      getView().onRecentListUpdated(recentModelsList);
    }
  }

  @Override
  public void onRecentTalkModelsUpdated(List<RecentTalkModel> recentModelsList) {
    if (getView() != null) {
      getView().onRecentListUpdated(recentModelsList);
    }
  }

  /**
   * Returns the helper's current list, or a new empty list when there is no helper.
   */
  public List<RecentTalkModel> getRecentModels() {
    if (SlTalkClient.instance().getRecentEventHelper() != null) {
      return SlTalkClient.instance().getRecentEventHelper().getRecentModelsList();
    } else {
      return new ArrayList<>();
    }
  }
}
