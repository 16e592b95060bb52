/*
 * Binds a list of AddressBook entries to address rows, reusing inflated rows through a view holder
 * kept in each row's tag. The entry whose id matches the application's current address book gets a
 * red border and a highlighted prefix in its address text. Each bind attaches new modify, delete
 * and row click listeners that carry the row position.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;

import java.util.List;

public class AddressManagerListAdapter extends BaseAdapter {

	private Context context;

	List<AddressBook> list;

	public AddressManagerListAdapter(Context context, List<AddressBook> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view instead of an exception.
		return list != null ? list.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// Only fresh rows inflate and look up their views; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			holder = new AddressViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address_list, null);
			
			holder.addressLayout = (LinearLayout)convertView.findViewById(R.id.addr_ll);
			holder.modifyImage = (ImageView) convertView.findViewById(R.id.item_address_manage_modify);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.item_address_manage_delete);
			holder.selectImage = (ImageView) convertView.findViewById(R.id.item_address_manage_select_img);
			holder.usernameText = (TextView) convertView.findViewById(R.id.item_address_manage_username);
			holder.phoneText = (TextView) convertView.findViewById(R.id.item_address_manage_phone);
			holder.addressText = (TextView) convertView.findViewById(R.id.item_address_manage_address);
			holder.stageText = (TextView) convertView.findViewById(R.id.item_address_manage_stage);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.item_address_manage_rl_left);
			
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		String defaultText;
		// The application's address book may be null, in which case no row is highlighted.
		if(MyApplication.getInstance().getAddressBook() !=null
				&& list.get(position).getId().equals(MyApplication.getInstance().getAddressBook().getId())){
			holder.addressLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_round_corner_red));
			defaultText ="<span><font color=\"#FA4C4C\">[默认]</font></span>";
			
		}else{
			holder.addressLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_round_corner));
			defaultText ="";
		}
		
		// The prefix is HTML, so the address goes through Html.fromHtml. For rows that are not the
		// default the prefix is empty and only the address is parsed.
		holder.addressText.setText(Html.fromHtml(defaultText+list.get(position).getAddr()));
		// Resets any scroll offset that a recycled row carried from its previous position.
		convertView.scrollTo(0, 0);
		// Listeners are recreated on every bind, so a recycled row acts on its current position
		// rather than the one it was inflated for.
		holder.modifyImage.setOnClickListener(new AddressSelectClickListener(this,position));
		holder.deleteImage.setOnClickListener(new AddressRemoveClickListener(this,position));
		holder.usernameText.setText(list.get(position).getName());
		holder.phoneText.setText(list.get(position).getTelephone());
		// An empty or null scene falls back to a fixed default label.
		if(TextUtils.isEmpty(list.get(position).getScene())){
			holder.stageText.setText("家庭");
		}else{
			holder.stageText.setText(list.get(position).getScene());
		}
		holder.leftLayout.setOnClickListener(new AddressManagerClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Null until setOnAddressManagerListener is called. It is package-visible, so classes in this
	 * package can read it.
	 */
	AddressBookListener onAddressManagerListener;

	public void setOnAddressManagerListener(
			AddressBookListener onAddressManagerListener) {
		this.onAddressManagerListener = onAddressManagerListener;
	}

}
