/*
 * Receives a tap on a bottom-sheet list item together with its dialog, the tapped view if there is
 * one, its position, the item model and the adapter.
 */
package com.zaldemex.ic

import android.view.View

import com.zaldemex.intercom.dialog.list.BottomSheetListAdapter
import com.zaldemex.intercom.dialog.list.BottomSheetListItemModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

interface OptionClickBack {
    fun onClick(
        dialog: QMUIDialog,
        itemView: View?,
        position: Int,
        model: BottomSheetListItemModel,
        adapter: BottomSheetListAdapter
    )
}
