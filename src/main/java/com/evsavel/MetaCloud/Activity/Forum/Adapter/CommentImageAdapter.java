/*
 * Shows the images picked for a comment as a grid of tiles, plus one trailing "add" tile while
 * fewer than selectMax images are held. The host supplies the list through setList, and
 * getItemCount and getItemViewType decide from its size whether the last slot is the add tile.
 * onBindViewHolder sends add-tile taps, delete taps and optional whole-item taps back to the host
 * through the listener interfaces. Each picture tile loads the cut, compressed or original file
 * path of its LocalMedia.
 */
package com.evsavel.MetaCloud.Activity.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ViewHolder> {
	/**
	 * View-type codes returned by getItemViewType: TYPE_CAMERA marks the add tile and TYPE_PICTURE
	 * marks an image tile.
	 */
	public static final int TYPE_PICTURE = 2;
	public static final int TYPE_CAMERA = 1;
	private List<LocalMedia> mlist = new ArrayList<>();
	private Context context;
	private LayoutInflater mInflater;
	private onAddPicClickListener mOnAddPicClickListener;
	private onDetelePicClickListener mOnDeletePicClickListener;
	/**
	 * Image count at which the add tile stops showing; it defaults to 6 and can be changed with
	 * setSelectMax.
	 */
	private int selectMax = 6;
	private String type;
	/**
	 * 点击事件
	 */
	protected OnItemClickListener mItemClickListener;


	/**
	 * The add and delete listeners are called without null checks, so passing null fails on the
	 * first add or delete tap.
	 */
	public CommentImageAdapter(Context context, onAddPicClickListener onAddPicClickListener,onDetelePicClickListener detelePicClickListener) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mOnAddPicClickListener = onAddPicClickListener;
		this.mOnDeletePicClickListener = detelePicClickListener;
	}

	public void setSelectMax(int selectMax) {
		this.selectMax = selectMax;
	}


	/**
	 * Only the list reference is replaced and no notify call is made here, so the caller refreshes
	 * the view itself.
	 */
	public void setList(List<LocalMedia> list) {
		this.mlist = list;
	}

	public void setList(List<LocalMedia> list, String type) {
		this.mlist = list;
		this.type = type;

	}

	@Override
	public int getItemCount() {
		// With selectMax 6, three images give four items, and the fourth is the add tile; six
		// images give six items and no add tile.
		if (mlist.size() < selectMax) {
			return mlist.size() + 1;
		} else {
			return mlist.size();
		}

	}

	@Override
	public int getItemViewType(int position) {
		if (isShowAddItem(position)) {
			return TYPE_CAMERA;
		} else {
			return TYPE_PICTURE;
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = mInflater.inflate(R.layout.item_photo, parent, false);
		final ViewHolder holder = new ViewHolder(view);

		return holder;
	}

	/**
	 * 判断最后一项是否显示添加图标
	 */
	private boolean isShowAddItem(int position) {
		// The slot whose position equals the list size is the one just past the last image, so
		// only that trailing slot becomes the add tile.
		int size = mlist.size() == 0 ? 0 : mlist.size();
		return position == size;
	}


	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, int position) {

		if (getItemViewType(position) == TYPE_CAMERA) {
			viewHolder.mImg.setImageResource(R.mipmap.icon_add_photo);
			viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnAddPicClickListener.onAddPicClick();
				}
			});
			// INVISIBLE rather than GONE keeps the delete icon's space in the layout, so the add
			// tile stays the same size as the picture tiles.
			viewHolder.ll_del.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.ll_del.setVisibility(View.VISIBLE);
			viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The holder's current adapter position is read at tap time, so the index
					// stays correct after earlier items are removed or moved.
					int index = viewHolder.getAdapterPosition();
					mOnDeletePicClickListener.onDetelePicClick(index);


				}
			});
			LocalMedia media = mlist.get(position);
			String mimeType = media.getMimeType();
			String path = "";
			// A cut file that is not compressed uses the cut path, any compressed file uses the
			// compressed path, and everything else uses the original path.
			if (media.isCut() && !media.isCompressed()) {
				path = media.getCutPath();
			} else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
				path = media.getCompressPath();
			} else {
				path = media.getPath();
			}
			boolean isH = media.isCompressed();
			boolean iscut = media.isCut();
			// Media with a known height loads through Glide with center crop, a white placeholder
			// and full disk caching; media without a height goes to PhotoUtils.getPhoto instead.
			if (mlist.get(position).getHeight() != 0) {
				RequestOptions options = new RequestOptions().
						centerCrop()
						.placeholder(R.color.white)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				Glide.with(viewHolder.itemView.getContext())
						.load(path)
						.apply(options)
						.into(viewHolder.mImg);
			} else {
				PhotoUtils.getPhoto(viewHolder.mImg, path, context);
			}
			//如果事件回调不为空，则开启事件回调
			if (mItemClickListener != null) {
				//将点击事件的回调分发至当前绑定事件的子View上
				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//通过holder.getAdapterPosition()获取点击的位置
						int pos = viewHolder.getAdapterPosition();

						mItemClickListener.onItemClick(pos,v);
					}
				});
			}
		}
	}


	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView mImg, ll_del;

		public ViewHolder(View view) {
			super(view);
			mImg = view.findViewById(R.id.pic_im);
			ll_del = view.findViewById(R.id.pic_delete_im);
		}
	}
	public  interface onAddPicClickListener {
		void onAddPicClick();
	}
	public  interface onDetelePicClickListener {
		/**
		 * position is the adapter position of the tapped tile, which matches its index in the
		 * image list.
		 */
		void onDetelePicClick(int position);
	}

	/**
	 * 外部访问点击事件
	 * 将点击事件暴露给外部使用
	 */
	public static interface OnItemClickListener {

		void onItemClick(int position, View v);
	}

	/**
	 * 利用接口回调来设置点击事件
	 */
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}
}
