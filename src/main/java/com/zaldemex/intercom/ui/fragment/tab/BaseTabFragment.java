/*
 * Gives tab fragments a top-right action popup menu and a bus-driven route to the QR scan screen.
 * The popup list is built once on first use and then reused; each row, by position, opens a
 * screen, except the scan row, which asks for the camera permission, and
 * onCameraPermissionBeAllowed then opens QrScanActivity. Separately, initData subscribes to
 * OpenUiEvent on RxBus and pushes a QrScanFragment carrying that event's parameters.
 */
package com.zaldemex.intercom.ui.fragment.tab;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.common.event.OpenUiEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.ui.activity.AddDevicesActivity;
import com.zaldemex.intercom.ui.activity.AddFriendsActivity;
import com.zaldemex.intercom.ui.activity.CreateGroupActivity;
import com.zaldemex.intercom.ui.activity.QrScanActivity;
import com.zaldemex.intercom.ui.base.BaseMvpFragment;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.base.BaseView;
import com.zaldemex.intercom.ui.fragment.QrScanFragment;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTabFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

  private QMUIPopup mListPopup;

  /**
   * Builds the popup on the first call, then reapplies the same styling on every call before
   * anchoring it under the given view.
   */
  protected void alertRightTopListPopup(View rightTopBar) {
    initListPopupIfNeed();
    mListPopup.preferredDirection(1);
    mListPopup.animStyle(2);
    mListPopup.edgeProtection(UIUtils.dp2px(10));
    mListPopup.dimAmount(0.6f);
    mListPopup.arrow(false);
    mListPopup.shadow(false);
    mListPopup.radius(UIUtils.dp2px(16));
    mListPopup.offsetX(UIUtils.dp2px(8));
    mListPopup.skinManager(QMUISkinManager.defaultInstance(getActivity()));
    mListPopup.show(rightTopBar);
  }

  /**
   * Does nothing once mListPopup exists, so the rows and the width chosen by checkIsUseEN are
   * fixed at the first build.
   */
  private void initListPopupIfNeed() {
    if (null == mListPopup) {
      int[] listItemIcon = new int[]{R.drawable.svg_pop_icon_device, R.drawable.svg_pop_icon_add, R.drawable.svg_pop_icon_group,
          R.drawable.svg_pop_icon_scan};
      String[] listItems = UIUtils.getStringArr(R.array.right_top_popup);
      List<Map<String, Object>> data = new ArrayList<>();
      // Icons are looked up by label index, so the string array needs at most four entries or
      // listItemIcon[i] throws ArrayIndexOutOfBoundsException.
      for (int i = 0; i < listItems.length; i++) {
        Map<String, Object> item = new HashMap<>();
        item.put("image", listItemIcon[i]);
        item.put("str", listItems[i]);
        data.add(item);
      }
      // The keys "image" and "str" bind in order to item_image and item_text in each row layout.
      SimpleAdapter adapter = new SimpleAdapter(getContext(), data, R.layout.item_simple_list,
          new String[]{"image", "str"},
          new int[]{R.id.item_image, R.id.item_text});

      // English labels are longer, so the popup gets a wider share of the screen
      mListPopup = QMUIPopups.listPopup(getContext(),
          (int)((MethodsUtils.checkIsUseEN() ? QMUIDisplayHelper
              .getScreenWidth(getContext()) * 0.65 : QMUIDisplayHelper
              .getScreenWidth(getContext()) * 0.5)), ViewGroup.LayoutParams.WRAP_CONTENT,
          adapter,
          (parent, view, position, id) -> {
            // The popup is dismissed before any navigation, including the permission request.
            mListPopup.dismiss();
            // Positions follow the icon order: device, add, group, scan.
            switch (position) {
              case 0: {
                AddDevicesActivity.start(getActivity());
                break;
              }
              case 1: {
                AddFriendsActivity.start(getActivity());
                break;
              }
              case 2: {
                CreateGroupActivity.start(getActivity());
                break;
              }
              case 3: {
                // This row opens no screen itself; the scan screen is started from
                // onCameraPermissionBeAllowed.
                requestPermission(Manifest.permission.CAMERA);
                break;
              }
              default:
                break;
            }
          });
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // Subscribed under this fragment as owner; each OpenUiEvent pushes a fresh QrScanFragment.
    RxBus.getDefault().addSubscribe(this,
        OpenUiEvent.class,
        event -> {
          QrScanFragment fragment = QrScanFragment.newInstance();
          Bundle bundle = new Bundle();
          // The event parameters are wrapped so they can be stored in the Bundle as a Serializable
          // under the key "actionParams".
          FySerializableMap map = new FySerializableMap();
          map.setMap(event.getParams());
          bundle.putSerializable("actionParams", map);
          fragment.setArguments(bundle);
          startFragment(fragment);

        }
    );
  }

  @Override
  protected void onCameraPermissionBeAllowed() {
    // requireActivity throws IllegalStateException if the fragment is no longer attached.
    QrScanActivity.start(requireActivity());
  }
}
