/*
 * Shows a list of assist items whose counts the user can change, then hands the edited list back
 * to the caller. initData unwraps the list and the pan total from the intent and gives the list to
 * AssistsListAdapter, which reports each change through onAssistsChange. The confirm tap returns
 * the list with RESULT_OK in the same wrapped form. Closing, the back key or an unhandled touch
 * finish with no result.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravatia.mobile.adapter.AssistsChangeListener;
import com.dravatia.mobile.adapter.AssistsListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.model.AssistsInfo;

import java.util.ArrayList;
import java.util.List;

public class AssistsActivity extends BaseActivity implements View.OnClickListener,
		AssistsChangeListener {
	private ImageView closeIcon;
	private ListView listView;
	private AssistsListAdapter adapter;
	private List<AssistsInfo> assists = new ArrayList<AssistsInfo>();
	private TextView tipText;
	private TextView okText;
	/**
	 * Pan total from the caller; it stays 0 without extras, and then every change counts as
	 * reaching it.
	 */
	private int totalPanCount = 0;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_assists_set);
		closeIcon = (ImageView) findViewById(R.id.close_iv);
		closeIcon.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.assists_lv);
		tipText = (TextView) findViewById(R.id.pan_count_tip_tv);
		okText = (TextView) findViewById(R.id.ok_tv);
		okText.setOnClickListener(this);

	}

	@Override
	public void onAssistsChange(AssistsInfo assist) {
		if (assist.getCount() > 0) {
			// Once any item reports a positive count the button shows the confirm text; lower
			// counts later do not change it back.
			okText.setText("确定");
		}
		if (assist.getCount() >= totalPanCount) {
			if (tipText.getVisibility() != View.VISIBLE) {
				tipText.setVisibility(View.VISIBLE);
				tipText.setText(Html.fromHtml("您点了"
						+ "<font color=\"#fa4c4c\">"
						+ totalPanCount
						+ "</font>"
						+ "口锅底，注意选择器具数量哦"));
			}
		} else {
			tipText.setVisibility(View.GONE);
		}

	}

	@Override
	public void initData() {
		Bundle data = getIntent().getExtras();
		if (data != null) {
			// The list arrives as the first element of a parcelable ArrayList and is taken through
			// a raw cast; onClick returns it wrapped the same way.
			assists = (List) data
					.getParcelableArrayList("Assists")
					.get(0);
			totalPanCount = data
					.getInt("totalPanCount");
		}

		// Without extras the adapter gets the empty list the field was created with.
		adapter = new AssistsListAdapter(getBaseContext(), assists);
		adapter.setOnAssistsChangeListener(this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_tv:
			Intent intent = new Intent();
			Bundle data = new Bundle();
			// The list goes back as the single element, mirroring what initData unwraps, so the
			// caller reads element 0.
			ArrayList list = new ArrayList();
			list.add(assists);
			data.putParcelableArrayList("Assists", list);
			intent.putExtras(data);
			this.setResult(RESULT_OK, intent);
			this.finish();
			break;
		case R.id.close_iv:
			this.finish();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}

		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not handled by a view finishes the screen without setting a result.
		this.finish();
		return super.onTouchEvent(event);
	}

}
