/*
 * Applies a page of vouchers to VoucherSelectActivity: the reply is parsed into a BaseArrayModel
 * of Voucher, filtered, and then used to replace or extend activity.vouchers according to loadMode
 * before pageIndex advances and the adapter refreshes.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Voucher;

import java.util.Iterator;

class VoucherSelectListListener implements Listener<String> {
	
	private final VoucherSelectActivity activity;

	VoucherSelectListListener(VoucherSelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		// Refresh is finished and the footer hidden before the status is checked, so both hold
		// even for a failing status or an empty page.
		activity.finishRefresh(activity.voucherList);
		BaseArrayModel<Voucher> baseArrayModel = 
				BaseArrayModel.fromJson(jsonString, Voucher.class);		
		activity.voucherList.setfooterHiden(true);
		if(activity.handleDialogAction(baseArrayModel.getStatus())){
			// getData() must be non-null here, since size() is called on it without a check.
			if (baseArrayModel.getData().size()!=0) {
				
				int pageSize = baseArrayModel.getData().size();
				// Iterator.remove avoids the ConcurrentModificationException that removing inside
				// a for-each loop would throw; the parsed list must support removal.
				for (Iterator<Voucher> iterator = baseArrayModel.getData().iterator(); iterator.hasNext();) {
					Voucher voneritem = (Voucher) iterator.next();
					//去除有商家名称但无门店名称的券
					if(!TextUtils.isEmpty(voneritem.getBusinessName())
							&&TextUtils.isEmpty(voneritem.getStoreName())){
						iterator.remove();
					}
				}
				// loadMode 0 replaces the current vouchers with this page; any other value appends
				// it, so a page filtered down to zero items still advances pageIndex.
				if(activity.loadMode==0){
					activity.vouchers.clear();
					activity.vouchers.addAll(baseArrayModel.getData());
				}else{
					activity.vouchers.addAll(baseArrayModel.getData());
				}
				// The page size is counted before filtering, so a full page keeps the footer
				// visible even when some vouchers were removed.
				if(pageSize<10){
					activity.voucherList.setfooterHiden(true);
				}else{
					activity.voucherList.setfooterHiden(false);
				}
				//更新当前的页码
				activity.pageIndex++;
				activity.adapter.notifyDataSetChanged();
				
				return;
			}else {
				// An empty page leaves pageIndex unchanged; only mode 0 clears the list, so an
				// empty load-more keeps the vouchers already shown.
				if(activity.loadMode==0){
					activity.vouchers.clear();
					activity.adapter.notifyDataSetChanged();
				}
				activity.showToast("没有更多了");
			}
		}else {
			activity.showToast(baseArrayModel.getErrorMsg()+"");
		}
	}
}
