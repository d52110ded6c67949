/*
 * Implements SAdapter over the caller's MenuEntity list and builds a new view on every getView
 * call. An entry with non-null groups becomes a folder tile that shows up to four child icons and
 * opens a GroupDialog when clicked. Any other entry becomes a single-icon tile that reports clicks
 * to OnItemClickListener. One GroupDialog is created lazily and shared by all folder tiles, and
 * picks made inside it go to the same listener. exchange, delete and add change the list passed
 * in, not a copy.
 */
package com.torremex.b.app.widget.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.model.entity.MenuEntity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressLint("UseSparseArrays")
public class ScrollAdapter implements SAdapter {

	private LayoutInflater mInflater;
	/**
	 * The caller's own list, held by reference and changed directly by exchange, delete and add.
	 */
	private List<MenuEntity> mList;
	private Context mContext;
	//图标缓存
	private HashMap<Integer, SoftReference<Drawable>> mCache;
	private ScrollAdapter.OnItemClickListener onItemClickListener = null;
	/**
	 * One dialog shared by every folder tile; it is created by the first folder view built.
	 */
	private GroupDialog dialog;


	public ScrollAdapter(Context context, List<MenuEntity> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
		mCache = new HashMap<>();
	}

	public GroupDialog getDialog() {
		return dialog;
	}

	@Override
	public View getView(int position) {
		View view = null;
		// A position at or past the end returns null instead of a view.
		if (position < mList.size()) {
			MenuEntity item = mList.get(position);
			// Any non-null groups list picks the folder layout, even an empty one.
			if (item.getGroups() != null) {
				view = getGroupView(position, item);
			} else {
				view = getView(position, item);
			}
		} else {
			return view;
		}
		return view;
	}

	@NonNull
	private View getGroupView(final int position, final MenuEntity item) {
		View view;
		view = mInflater.inflate(R.layout.view_container_group_item, null);
		TextView mTextView = (TextView) view.findViewById(R.id.tv_name);
		mTextView.setText(item.getTitle());
		ImageView[] imageIcons = new ImageView[4];
		imageIcons[0] = view.findViewById(R.id.image_icon_1);
		imageIcons[1] = view.findViewById(R.id.image_icon_2);
		imageIcons[2] = view.findViewById(R.id.image_icon_3);
		imageIcons[3] = view.findViewById(R.id.image_icon_4);
		// Only the first four children get an icon; with six children, slots 0 to 3 are filled and
		// children 4 and 5 are skipped.
		for (int i = 0; i < item.getGroups().size(); i++) {
			if (i <= 3) {
				MenuEntity menuEntity = (MenuEntity) item.getGroups().get(i);
				StateListDrawable stateDrawable = new StateListDrawable();
				int res = mContext.getResources().getIdentifier(menuEntity.getIcon(), "drawable", "com.torremex.b.app");
				// Folder icons skip the cache and load from resources every time.
				Drawable drawable = res != 0 ? mContext.getResources().getDrawable(res) : null;
				stateDrawable.addState(new int[]{}, drawable);
				imageIcons[i].setImageDrawable(stateDrawable);
				imageIcons[i].setVisibility(View.VISIBLE);
			}
		}
		view.setTag(item);
		if (dialog == null) {
			dialog = new GroupDialog(mContext);
			dialog.setOnItemClickListener(new GroupDialog.DialogOnItemClickListener() {
				@Override
				public void onItemClick(MenuEntity curent) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(curent);
					}
				}
			});
		}
		// Each folder view built here overwrites the shared dialog's title and items, which is why
		// the click handler below reloads its own group before showing.
		dialog.set(item.getTitle(),item.getGroups());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog == null) {
					dialog = new GroupDialog(mContext);
					dialog.setOnItemClickListener(new GroupDialog.DialogOnItemClickListener() {
						@Override
						public void onItemClick(MenuEntity curent) {
							if (onItemClickListener != null) {
								onItemClickListener.onItemClick(curent);
							}
						}
					});
				}
				// Reloads this folder's title and items, so the shared dialog shows the group that
				// was clicked.
				dialog.show(item.getTitle(), item.getGroups());
			}
		});
		return view;
	}

	@NonNull
	private View getView(final int position, final MenuEntity moveItem) {
		SoftReference<Drawable> softdrawable;
		View view;
		Drawable drawable;
		view = mInflater.inflate(R.layout.view_container_item, null);
		ImageView mImageIcon = (ImageView) view.findViewById(R.id.image_icon);
		TextView mTextView = (TextView) view.findViewById(R.id.tv_name);
		StateListDrawable stateDrawable = new StateListDrawable();
		int res = mContext.getResources().getIdentifier(moveItem.getIcon(), "drawable", "com.torremex.b.app");
		mTextView.setText(moveItem.getTitle());
		//load cache
		softdrawable = mCache.get(res);
		if (softdrawable != null)
			drawable = softdrawable.get();
		else
			drawable = null;
		if (drawable == null && res != 0) {
			drawable = mContext.getResources().getDrawable(res);
			mCache.put(res, new SoftReference<Drawable>(drawable));
		}
		stateDrawable.addState(new int[]{}, drawable);
		mImageIcon.setImageDrawable(stateDrawable);
		view.setTag(moveItem);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(moveItem);
				}
			}
		});
		return view;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public void exchange(int startPostion, int endPostion) {
		// Moves an item rather than swapping two: for [A,B,C,D], exchange(0,2) removes A to give
		// [B,C,D], then inserts it at 2 to give [B,C,A,D].
		MenuEntity moveItem = mList.get(startPostion);
		mList.remove(startPostion);
		mList.add(endPostion, moveItem);

	}

	public List<MenuEntity> getData() {
		return mList;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void delete(int position) {
		// A position at or past the count is ignored.
		if (position < getCount()) {
			mList.remove(position);
		}
	}

	public void add(MenuEntity moveItem) {
		mList.add(moveItem);
	}

	public MenuEntity getMoveItem(int position) {
		return mList.get(position);
	}

	public interface OnItemClickListener {
		void onItemClick(MenuEntity current);
	}

	/**
	 * Clears each cached soft reference and then sets the map to null, so a second call does
	 * nothing.
	 */
	public void recycleCache() {
		if(mCache != null)
		{
			Set<Integer> set = mCache.keySet();
			for(Integer key : set)
			{
				SoftReference<Drawable> weakRef = mCache.get(key);
				if(weakRef != null)
					weakRef.clear();
			}
			mCache.clear();
			mCache = null;
		}
	}
}
