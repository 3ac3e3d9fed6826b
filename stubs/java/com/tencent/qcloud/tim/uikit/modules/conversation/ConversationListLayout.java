// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout): the logged-in user's conversations from the in-memory IM.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private final List<ConversationInfo> mItems = new ArrayList<>();
    private final TIMRefreshListener mRefreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            loadConversation();
        }
    };
    private OnItemClickListener mOnItemClickListener;
    private int mAvatarRadius;
    private boolean mLoaded;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setItemAvatarRadius(int radius) {
        mAvatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Reads the logged-in user's conversations, and keeps them current while the list is shown.
     */
    void loadConversation() {
        mLoaded = true;
        mItems.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            if (info.isGroup()) {
                info.setTitle(TextUtils.isEmpty(conversation.getGroupName()) ? conversation.getPeer() : conversation.getGroupName());
            } else {
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
                String chatName = TIMManager.getInstance().getChatName(conversation.getPeer());
                info.setTitle(profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName()
                        : TextUtils.isEmpty(chatName) ? conversation.getPeer() : chatName);
                info.setIconUrl(profile == null ? null : profile.getFaceUrl());
            }
            TIMMessage last = conversation.getLastMsg();
            info.setLastMessage(last == null ? "" : last.getText());
            info.setUnRead((int) conversation.getUnreadMessageNum());
            mItems.add(info);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(mRefreshListener);
        if (mLoaded) {
            loadConversation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(mRefreshListener);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ConversationHolder extends ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView lastMessage;
        final UnreadCountTextView unread;

        ConversationHolder(LinearLayout row, ImageView avatar, TextView title, TextView lastMessage, UnreadCountTextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.lastMessage = lastMessage;
            this.unread = unread;
        }
    }

    private class ConversationAdapter extends Adapter<ConversationHolder> {

        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = dp(12);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            TextView title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            texts.addView(title);
            TextView lastMessage = new TextView(context);
            lastMessage.setTextColor(Color.GRAY);
            lastMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(lastMessage);
            row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            UnreadCountTextView unread = new UnreadCountTextView(context);
            row.addView(unread, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new ConversationHolder(row, avatar, title, lastMessage, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull final ConversationHolder holder, int position) {
            final ConversationInfo info = mItems.get(position);
            holder.title.setText(info.getTitle());
            holder.lastMessage.setText(info.getLastMessage());
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);

            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.LTGRAY);
            placeholder.setCornerRadius(mAvatarRadius);
            if (TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(holder.avatar).clear(holder.avatar);
                holder.avatar.setImageDrawable(placeholder);
            } else if (mAvatarRadius > 0) {
                Glide.with(holder.avatar).load(info.getIconUrl()).placeholder(placeholder)
                        .transform(new RoundedCorners(mAvatarRadius)).into(holder.avatar);
            } else {
                Glide.with(holder.avatar).load(info.getIconUrl()).placeholder(placeholder).into(holder.avatar);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
