/*
 * Adapter that shows a flat list of typed rows in a list view, where the caller splits forum posts
 * into header, subject, message, image, video and footer rows. getView reads each row's ViewType,
 * sends it to the matching builder, and each builder reuses a recycled view through a holder kept
 * in its tag, fills it from the row's data object and rebinds its click listeners. Every listener
 * forwards to the one ForumPostsOnClickListener set on the adapter, and a missing listener turns
 * clicks into no-ops. Thumbnail and video sizes come from screen metrics and are cached in fields
 * after the first computation.
 */
package com.calrarex.pay.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.core.DateUtils;
import com.calrarex.pay.core.ForumUtil;
import com.calrarex.pay.core.ImageLoader;
import com.calrarex.pay.core.StringUtils;
import com.calrarex.pay.core.ToastUtils;
import com.calrarex.pay.pa.dto.ForumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its rows in itemBeans, and every builder casts the row's data object to the class its
 * ViewType implies, so rows must pair type and data consistently.
 */
public class ForumProfileAdapter extends BaseAdapter{

    private Context mContext;

    /**
     * Created empty in the constructor and refilled in place by setItems; getItems returns this
     * same list.
     */
    private List<ViewBean> itemBeans;

    /**
     * The ordinal of each constant is the view type reported to the list view, and
     * getViewTypeCount reports the number of constants, so the list view's recycling pools depend
     * on this order. getView builds views only for these six types.
     */
    public static enum ViewType {
        POST_HEADER,
        POST_SUBJECT,
        POST_MESSAGE,
        POST_IMAGE_THUMBNAIL,
        POST_VIDEO_THUMBNAIL,
        POST_FOOTER
    }

    /**
     * One row of the list, pairing a ViewType with the data object that the matching builder casts
     * and reads.
     */
    public static class ViewBean {
        ViewType viewType; // 类型
        /**
         * Holds one of the nested data classes below, for example a PostHeader when viewType is
         * POST_HEADER.
         */
        Object obj;

        public ViewBean() {
        }

        public ViewBean(ViewType viewType, Object obj) {
            this.viewType = viewType;
            this.obj = obj;
        }

        public ViewType getViewType() {
            return viewType;
        }

        public void setViewType(ViewType viewType) {
            this.viewType = viewType;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }


        /**
         * Data for a post's top row: avatar, nickname, post time, pinned and moderator badges, the
         * divider above, and whether the delete control is shown.
         */
        public static class PostHeader {
            public boolean removeDivider;
            public String avatarSrc;
            public String nickName;
            /**
             * Multiplied by 1000 before formatting in getPostHeaderView, so this is read as
             * seconds.
             */
            public long timestamps;//时间戳
            public boolean isTop;
            public int pid;
            public int fid;
            public boolean showDelete;
            public boolean isModerator;

            public PostHeader() {
            }

            /**
             * Leaves isModerator false, so the moderator badge stays hidden for rows built this
             * way.
             */
            public PostHeader(boolean removeDivider, String avatarSrc, String nickName, long timestamps, boolean isTop, int pid, int fid,boolean showDelete) {
                this.removeDivider = removeDivider;
                this.avatarSrc = avatarSrc;
                this.nickName = nickName;
                this.timestamps = timestamps;
                this.isTop = isTop;
                this.pid = pid;
                this.fid = fid;
                this.showDelete=showDelete;
            }

            public PostHeader(boolean removeDivider, String avatarSrc, String nickName, long timestamps, boolean isTop, int pid, int fid,boolean showDelete,boolean isModerator) {
                this.removeDivider = removeDivider;
                this.avatarSrc = avatarSrc;
                this.nickName = nickName;
                this.timestamps = timestamps;
                this.isTop = isTop;
                this.pid = pid;
                this.fid = fid;
                this.showDelete=showDelete;
                this.isModerator = isModerator;
            }
        }
        /**
         * Data for the title row; isBest, isAsk, askMoeny and tagInfos are handed to ForumUtil to
         * decorate the title text.
         */
        public static class PostSubject {
            public boolean isBest;
            public String subject;
            public int pid;
            public int fid;
            public boolean isAsk;
            public String askMoeny;
            public List<ForumBean.ForumPostsBean.TagInfo> tagInfos;

            public PostSubject() {
            }

            public PostSubject(boolean isBest, String subject, int pid, int fid,boolean isAsk,String askMoeny,List<ForumBean.ForumPostsBean.TagInfo> tagInfos) {
                this.isBest = isBest;
                this.subject = subject;
                this.pid = pid;
                this.fid = fid;
                this.isAsk=isAsk;
                this.askMoeny=askMoeny;
                this.tagInfos=tagInfos;
            }
        }
        /**
         * Data for the body text row, decorated the same way as the subject through
         * setCustomTextView.
         */
        public static class PostMessage {
            public boolean startWithBest;//是否以最佳开始
            public String message;
            public int pid;
            public int fid;
            public boolean isAsk;
            public String askMoeny;
            public List<ForumBean.ForumPostsBean.TagInfo> tagInfos;
            public PostMessage() {
            }

            public PostMessage(boolean startWithBest, String message, int pid, int fid,boolean isAsk,String askMoeny,List<ForumBean.ForumPostsBean.TagInfo> tagInfos) {
                this.startWithBest = startWithBest;
                this.message = message;
                this.pid = pid;
                this.fid = fid;
                this.isAsk=isAsk;
                this.askMoeny=askMoeny;
                this.tagInfos=tagInfos;
            }
        }

        /**
         * resBeans lists the mixed picture and video resources that fill up to three thumbnail
         * slots, and imgUrlLargeList is the list of full-size picture addresses passed to the
         * image pager when a picture is tapped.
         */
        public static class PostImageThumbnail {
            public List<ForumBean.ForumPostsBean.ResBean> resBeans;
            //原始大图列表
            public List<String> imgUrlLargeList;
            public int pid;

            public PostImageThumbnail(List<ForumBean.ForumPostsBean.ResBean> resBeans, List<String> imgUrlLargeList, int pid) {
                this.resBeans = resBeans;
                this.imgUrlLargeList = imgUrlLargeList;
                this.pid = pid;
            }
        }

        /**
         * Data for a single video row; getPostVideoThumbnailView uses thumnailUrl as the cover and
         * videoSrc for the click listener, and actionBarTitle is not read in this adapter.
         */
        public static class PostVideoThumbnail {
            public String thumnailUrl;
            public String videoSrc;
            public String actionBarTitle;

            public PostVideoThumbnail(String thumnailUrl, String videoSrc, String actionBarTitle) {
                this.thumnailUrl = thumnailUrl;
                this.videoSrc = videoSrc;
                this.actionBarTitle = actionBarTitle;
            }
        }
        /**
         * Data for the bottom row: forum name, view, comment and praise counts, current praise
         * state, and whether the footer divider is visible.
         */
        public static class PostFooter {
            public int postId;
            public String fname;
            public int viewTotal;
            public int commentTotal;
            public int praiseTotal;
            public int fid;
            public boolean isPraise;
            public boolean isShowFooterDivider;

            public PostFooter() {
            }

            public PostFooter(int postId, int fid, String fname, int viewTotal, int commentTotal, int praiseTotal,boolean isPraise,boolean isShowFooterDivider) {
                this.postId = postId;
                this.fid = fid;
                this.fname = fname;
                this.viewTotal = viewTotal;
                this.commentTotal = commentTotal;
                this.praiseTotal = praiseTotal;
                this.isPraise=isPraise;
                this.isShowFooterDivider=isShowFooterDivider;
            }
        }

        public static class HotForumHeader{

        }

        /**
         * Holds two ForumBean objects side by side; getView has no branch for this class.
         */
        public static class HotForumItem{
            ForumBean item;
            ForumBean item1;

            public HotForumItem() {
            }

            public HotForumItem(ForumBean item, ForumBean item1) {
                this.item = item;
                this.item1 = item1;
            }
        }
        public static class HotForumFooter{

        }

        /**
         * Wraps a list of welcome ad entries; no builder in this adapter reads it.
         */
        public static class AdBlock{
            public List<ForumBean.ForumWelcomeAdItemBean> adItemBeans;

            public AdBlock() {
            }

            public AdBlock(List<ForumBean.ForumWelcomeAdItemBean> adItemBeans) {
                this.adItemBeans = adItemBeans;
            }
        }

    }

    /**
     * Computes the thumbnail size once here, and that cached size is reused for every image row
     * afterwards.
     */
    public ForumProfileAdapter(Context context) {
        this.mContext = context;
        this.itemBeans = new ArrayList<>();
        initAttrs();
    }

    /**
     * Fills imageThumbnailParams only when it is still null, so later calls keep the first
     * computed size.
     */
    private void initAttrs(){

        if(imageThumbnailParams==null){
            imageThumbnailParams=getThumbnailItemParam();
        }
    }

    /**
     * Returns the row count, with zero when the list is absent.
     */
    @Override
    public int getCount() {
        if(itemBeans != null) {
            return itemBeans.size();
        }
        return 0;
    }

    /**
     * Returns the row's data object rather than the ViewBean, which is why each builder casts the
     * result to a nested data class.
     */
    @Override
    public Object getItem(int position) {
        if(itemBeans != null) {
            return itemBeans.get(position).getObj();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Returns the number of ViewType constants, which must cover every value getItemViewType can
     * return so the list view can keep a separate recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    /**
     * Maps a row to its ViewType ordinal; for example a POST_FOOTER row reports 5 because it is
     * the sixth constant.
     */
    @Override
    public int getItemViewType(int position) {
        if(itemBeans != null) {
            ViewBean bean = itemBeans.get(position);
            return bean.getViewType().ordinal();
        }
        return -1;
    }

    /**
     * Dispatches on the type ordinal; the list view only hands back a convertView recycled from
     * the same type, so each builder can cast its tag to its own holder class.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if(type == ViewType.POST_HEADER.ordinal()) {
            convertView = getPostHeaderView(position,convertView, parent);
        } else if(type == ViewType.POST_FOOTER.ordinal()) {
            convertView = getPostFooterView(position,convertView, parent);
        }
        else if(type == ViewType.POST_IMAGE_THUMBNAIL.ordinal()) {
            convertView = getPostImageThumbnailView(position,convertView, parent);
        }else if(type == ViewType.POST_VIDEO_THUMBNAIL.ordinal()) {
            convertView = getPostVideoThumbnailView(position,convertView, parent);
        }
        else if(type == ViewType.POST_MESSAGE.ordinal()) {
            convertView = getPostMessageView(position,convertView, parent);
        }else if(type == ViewType.POST_SUBJECT.ordinal()) {
            convertView = getPostSubjectView(position,convertView, parent);
        }

        // Types without a branch here return convertView unchanged.
        return convertView;
    }

    // 帖子头部
    private View getPostHeaderView(int position, View convertView, ViewGroup parent){


        // A recycled view already carries its holder in the tag, so the findViewById lookups run
        // only when a view is first inflated.
        PostHeaderViewHolder holder = null;
        if(convertView != null) {
            holder = (PostHeaderViewHolder) convertView.getTag();
        } else {
            holder = new PostHeaderViewHolder();
            // Inflating with a null parent means the layout's own root layout_* attributes are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_welcome_item_post_header, null);
            holder.dividerV = convertView.findViewById(R.id.forum_post_divider);
            holder.avatarV = convertView.findViewById(R.id.forum_post_avatar_src);
            holder.nicknameV = convertView.findViewById(R.id.forum_post_nickname);
            holder.addTimeV = convertView.findViewById(R.id.forum_post_add_time);
            holder.stickieV = convertView.findViewById(R.id.forum_post_stickie);
            holder.forumExtFuncV=convertView.findViewById(R.id.forumExtFunc);
            holder.moderatorV=convertView.findViewById(R.id.forum_post_moderator);
            convertView.setTag(holder);
        }
        try {
            // A data object of the wrong class throws ClassCastException here, which the catch
            // below logs, returning the view with its old contents.
            ViewBean.PostHeader item = (ViewBean.PostHeader) getItem(position);
            if(item == null) {
                return convertView;
            }
            // Every visibility is set both ways because a recycled view still shows whatever the
            // previous row left on it.
            holder.forumExtFuncV.setVisibility(item.showDelete ? View.VISIBLE : View.GONE);
            if(item.removeDivider) {
                holder.dividerV.setVisibility(View.GONE);
            } else {
                holder.dividerV.setVisibility(View.VISIBLE);
            }
            holder.nicknameV.setText(item.nickName);
            // Converts the stored seconds to milliseconds before DateUtils formats them; for
            // example 1500 becomes 1500000.
            holder.addTimeV.setText(DateUtils.FormatForDownloadTime(item.timestamps * 1000));
            if(item.isTop) {
                holder.stickieV.setVisibility(View.VISIBLE);
            } else {
                holder.stickieV.setVisibility(View.GONE);
            }

            if(item.isModerator){
                holder.moderatorV.setVisibility(View.VISIBLE);
            }else{
                holder.moderatorV.setVisibility(View.GONE);
            }

            // Avatar loading is delegated to ImageLoader with the raw avatarSrc address.
            ImageLoader.loadAsBitmap(holder.avatarV, item.avatarSrc);

            final int pid = item.pid;

            // Listeners are rebound on every call because a recycled view would otherwise keep the
            // closures and post id of the row it showed before; tapping anywhere on the header
            // opens the post, while the delete control reports onDelete.
            setOnGoFurumPost(convertView,pid);
            setonDelete(holder.forumExtFuncV,pid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Builds the footer row with the forum name, counts and praise control, and wires taps to the
     * post, the forum and the praise action.
     */
    private View getPostFooterView(int position, View convertView, ViewGroup parent){

        PostFooterViewHolder holder = null;
        if(convertView != null) {
            holder = (PostFooterViewHolder) convertView.getTag();
        } else {
            holder = new PostFooterViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_welcome_item_post_footer, null);
            holder.fnameV = convertView.findViewById(R.id.forum_name);
            holder.postViewV = convertView.findViewById(R.id.forum_post_view);
            holder.postCommentV = convertView.findViewById(R.id.forum_post_commit);
            holder.postPraiseV = convertView.findViewById(R.id.forum_post_praise);
            convertView.setTag(holder);
        }
        try {
            ViewBean.PostFooter item = (ViewBean.PostFooter) getItem(position);
            if(item == null) {
                return convertView;
            }
            // The divider is looked up by id on each bind rather than stored in the holder.
            if(item.isShowFooterDivider){
                convertView.findViewById(R.id.post_footer_divider).setVisibility(View.VISIBLE);
            }else{
                convertView.findViewById(R.id.post_footer_divider).setVisibility(View.GONE);
            }
            holder.fnameV.setText(item.fname);
            // When fname is empty the whole parent group of the name is hidden, which also removes
            // its tap target for the forum.
            if(StringUtils.isEmpty(item.fname)){
                ((ViewGroup)holder.fnameV.getParent()).setVisibility(View.GONE);
            }else {
                ((ViewGroup)holder.fnameV.getParent()).setVisibility(View.VISIBLE);
            }
            // Counts are turned into strings and handed to ForumUtil together with "0" as the
            // other text argument.
            ForumUtil.setTextViewValue(holder.postViewV, item.viewTotal + "", "0");
            ForumUtil.setTextViewValue(holder.postCommentV, item.commentTotal + "", "0");

            // Sets the like or unlike icon and the praise count from the row's data; see
            // modifyPraiseView.
            modifyPraiseView(convertView,item.isPraise,item.praiseTotal);

            final int pid = item.postId;
            final int fid = item.fid;

            ((View)holder.postPraiseV.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mForumPostsOnClickListener != null) {
                        mForumPostsOnClickListener.onPraise(pid);
                    }
                }
            });

            // Taps on the row open the post by postId, while taps on the forum-name group open the
            // forum by fid.
            setOnGoFurumPost(convertView,pid);
            setOnGoFurum((View)holder.fnameV.getParent(),fid);

            final boolean isPraise = item.isPraise;
            final int praiseTotal = item.praiseTotal;
            // Binds the praise tap on the parent of the praise text, which includes the praise
            // icon that setOnPraise animates.
            setOnPraise((View)holder.postPraiseV.getParent(),pid,isPraise,praiseTotal); //外层包含的有点击事件

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    // 帖子图片缩略图，最多展示3张
    private View getPostImageThumbnailView(int position, View convertView, ViewGroup parent){

        // Builds the image row: up to three slots that can hold picture or video thumbnails, plus
        // a total count label.
        PostImageThumbnailViewHolder holder = null;
        if(convertView != null) {
            holder = (PostImageThumbnailViewHolder) convertView.getTag();
        } else {
            holder = new PostImageThumbnailViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_welcome_item_post_thumbnail, null);
            holder.imgContainerV = convertView.findViewById(R.id.forum_post_media_container);
            holder.imgCountV=convertView.findViewById(R.id.images_count);
            convertView.setTag(holder);
        }
        try {
            ViewBean.PostImageThumbnail item = (ViewBean.PostImageThumbnail)getItem(position);
            if(item == null) {
                return convertView;
            }

            // Slot layout, images and per-slot click listeners are all set inside
            // processImageThumbnailContent; a tap elsewhere in the row opens the post.
            processImageThumbnailContent(holder.imgContainerV,item);

            final int pid = item.pid;
            setOnGoFurumPost(convertView,pid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    // 帖子视频，缩略图作为封面
    private View getPostVideoThumbnailView(int position, View convertView, ViewGroup parent){

        // Builds the video row, whose cover image is sized to a fixed aspect ratio and starts
        // playback through the listener when tapped.
        PostVideoThumbnailViewHolder holder = null;
        if(convertView != null) {
            holder = (PostVideoThumbnailViewHolder) convertView.getTag();
        } else {
            holder = new PostVideoThumbnailViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_post_activity_item_post_video1, null);
            holder.coverV = convertView.findViewById(R.id.cover);
            holder.playV = convertView.findViewById(R.id.play);
            convertView.setTag(holder);
        }
        ViewBean.PostVideoThumbnail item = null;
        try {
            item = (ViewBean.PostVideoThumbnail)getItem(position);
            if(item == null) {
                return convertView;
            }

            //设置高度
            int itemHeight = getPostVideoDefaultHeight(mContext);
            // Sets the cover height on each bind so every row uses the same cached height, and the
            // cover width fills its parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            holder.coverV.setLayoutParams(params);

            final String url = item.videoSrc;
            String thumbnail = item.thumnailUrl;

            if(holder.coverV == null){
                return convertView;
            }

            holder.coverV.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(holder.coverV,thumbnail);
            // The row position is passed as text and parsed back to an int when the cover is
            // tapped, then reported through onPlayVideo.
            setOnGoPostVideoPlayer(holder.coverV,url,position+"");//播放视频

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    // 帖子正文
    private View getPostMessageView(int position, View convertView, ViewGroup parent){

        // Builds the body text row and wires a tap on it to open the post.
        PostMessageViewHolder holder = null;
        if(convertView != null) {
            holder = (PostMessageViewHolder) convertView.getTag();
        } else {
            holder = new PostMessageViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_welcome_item_post_message, null);
            holder.messageV = convertView.findViewById(R.id.forum_post_message);
            convertView.setTag(holder);
        }
        try {
            ViewBean.PostMessage item = (ViewBean.PostMessage)getItem(position);
            if(item == null) {
                return convertView;
            }

            // Passes startWithBest as the best flag, so the body gets the same decoration logic as
            // a best-marked subject.
            setCustomTextView(holder.messageV, item.message, item.startWithBest,item.isAsk,item.askMoeny,item.tagInfos);

            final int pid = item.pid;
            setOnGoFurumPost(convertView,pid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    // 帖子标题
    private View getPostSubjectView(int position, View convertView, ViewGroup parent){

        // Builds the title row; bestV is found here but the best mark is applied through the text
        // decoration below.
        PostSubjectViewHolder holder = null;
        if(convertView != null) {
            holder = (PostSubjectViewHolder) convertView.getTag();
        } else {
            holder = new PostSubjectViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mg_forum_welcome_item_post_subject, null);
            holder.bestV = convertView.findViewById(R.id.forum_post_best);
            holder.subjectV = convertView.findViewById(R.id.forum_post_subject);
            convertView.setTag(holder);
        }
        try {
            ViewBean.PostSubject item = (ViewBean.PostSubject)getItem(position);
            if(item == null) {
                return convertView;
            }

            // Title text, best mark, reward and tags are all combined into one styled text by
            // setCustomTextView.
            setCustomTextView(holder.subjectV, item.subject, item.isBest,item.isAsk,item.askMoeny,item.tagInfos);

            final int pid = item.pid;
            setOnGoFurumPost(convertView,pid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Returns the live internal list, so changes made through it alter the adapter's rows
     * directly.
     */
    public List<ViewBean> getItems() {
        return itemBeans;
    }

    /**
     * 删除之前的列表数据
     * @param items 新的列表数据
     */
    public void setItems(List<ViewBean> items) {
        // A null argument is ignored and the current rows stay as they were.
        if(items == null) return;
        if(itemBeans == null) {
            itemBeans = new ArrayList<>();
        }
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter. The list view only sees the new rows after notifyDataSetChanged
        // is called.
        itemBeans.clear();
        itemBeans.addAll(items);
    }

    /**
     * Common base for the holders stored in each row view's tag.
     */
    class ViewHolder {

    }

    class PostHeaderViewHolder extends ViewHolder{
        public ImageView avatarV;
        public TextView nicknameV;
        public TextView addTimeV;
        public ImageView stickieV;
        public View dividerV;
        public ImageView moderatorV;
        public RelativeLayout forumExtFuncV;
    }

    class PostSubjectViewHolder extends ViewHolder{
        public ImageView bestV;
        public TextView subjectV;
    }

    class PostMessageViewHolder extends ViewHolder{
        public TextView messageV;
    }

    class PostImageViewHolder extends ViewHolder{
        public ImageView imgV;
    }

    class PostImageThumbnailViewHolder extends ViewHolder{
        public TextView imgCountV;
        public RelativeLayout imgContainerV;
    }

    class PostVideoThumbnailViewHolder extends ViewHolder{
        public ImageView playV;
        public ImageView coverV;
    }
    class PostFooterViewHolder extends ViewHolder{
        public TextView fnameV;
        public TextView postViewV;
        public TextView postCommentV;
        public TextView postPraiseV;
    }

    /**
     * 设置带标签、悬赏信息的主题帖
     */
    private void setCustomTextView(TextView tv,String message, boolean best,boolean ask,String moneyForAnswer,List<ForumBean.ForumPostsBean.TagInfo> tagInfos){
        // Tags are appended to the text first, the best and reward styling is applied to that
        // combined text, and the resulting span is then given to ForumUtil to finish the tags on
        // the TextView, so the three calls must run in this order.
        String messageWithTag = ForumUtil.attachPostBeanTag(message,tagInfos);
        SpannableString ss = ForumUtil.setTextViewSpan(tv, messageWithTag, best, ask, moneyForAnswer);
        ForumUtil.setPostBeanTag(tv,ss,tagInfos);

    }

    /**
     * Cached cover height; zero means not yet computed, and getPostVideoDefaultHeight fills it on
     * first use.
     */
    int postVideoDefaultHeight=0;
    /**
     * Cached square thumbnail size used as the width and height for every picture and video slot.
     */
    LinearLayout.LayoutParams imageThumbnailParams;

    /**
     * Cached result of getFooterDividerParam, filled on its first call.
     */
    LinearLayout.LayoutParams fFooterDividerParam;

    // 视频默认高度
    private int getPostVideoDefaultHeight(Context context){
        // Without a context it returns zero and leaves the cache empty, so a later call with a
        // context still computes it.
        if(context == null) return 0;

        // Computed once from screen width, minus 16dp of padding on each side, divided by the 1.8
        // width-to-height ratio.
        if(postVideoDefaultHeight == 0){
            Resources res = context.getResources();
            int widthPixels = res.getDisplayMetrics().widthPixels;//屏幕宽度
            float defaultRatio=1.8f;//默认宽高比

            // For example at density 3 and width 1080: padding is (int)(48+1)=49, the item width
            // is 1080-98=982, and the cached height is (int)(982/1.8)=545.
            int paddingLR = (int) (16*res.getDisplayMetrics().density+1);//左右padding
            int itemWidth = widthPixels - paddingLR*2;
            // 宽度是固定的，按比例求出来高度
            postVideoDefaultHeight = (int) (itemWidth / defaultRatio);
        }

        return postVideoDefaultHeight;
    }

    // 帖子列表图片缩略, 注意异步点击事件，使用局部变量！！！
    private void processImageThumbnailContent(RelativeLayout container,ViewBean.PostImageThumbnail item){

        // A post with no resources hides the whole media container, so a recycled row shows no
        // leftover thumbnails.
        if((item==null)||(item.resBeans.size()==0)){
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);

        // Recomputes the thumbnail size only when the cache is empty; the constructor normally
        // fills it already.
        if(imageThumbnailParams==null) {
            imageThumbnailParams=getThumbnailItemParam();
        }

        List<String> imgRawList = item.imgUrlLargeList;//取原始图片
        TextView count=container.findViewById(R.id.images_count);
        // The count label appears only for more than three full-size pictures, since three slots
        // can show them all; with five it reads 共5张, otherwise it is hidden.
        if ((imgRawList != null) && (imgRawList.size() > 3)) {
            count.setVisibility(View.VISIBLE);
            count.setText("共" + imgRawList.size() + "张");
        }else {
            count.setVisibility(View.GONE);
        }

        // Ids of the three fixed slots in the thumbnail layout, filled left to right from
        // resBeans.
        int[]imgIds=new int[]{
                R.id.img_m_1,
                R.id.img_m_2,
                R.id.img_m_3
        };

        // Counts videos seen before the current slot so picture slots can compute their index
        // among pictures only.
        int videoCount=0;//视频个数
        for(int i=0;i<3;i++) {
            ImageView img = container.findViewById(imgIds[i]);
            // 不足3个，设置GONE
            if(i>=item.resBeans.size()){
                img.setVisibility(View.GONE);
            }else{
                ForumBean.ForumPostsBean.ResBean resBean = item.resBeans.get(i);
                // Picture and video resources get different click targets: pictures open the
                // pager, videos open a web page with the raw address.
                if(resBean.getType().equals("pic")){
                    // The pager index skips earlier videos; for resBeans [video, pic, pic] the
                    // pictures in slots 1 and 2 get indexes 0 and 1.
                    setImageThumb(img,i,resBean.getThumb(),i-videoCount,imgRawList);
                }else if(resBean.getType().equals("video")){
                    videoCount++;
                    setVideoThumb(img,i,resBean.getThumb(),resBean.getRaw());
                }
            }
        }
    }

    /**
     * Shows one picture thumbnail in a slot and makes a tap open the full-size picture list at
     * imgIndex.
     */
    void setImageThumb(ImageView img,int showIndex,String url,final int imgIndex,final List<String> rawPicList){

        if(imageThumbnailParams==null) {
            imageThumbnailParams=getThumbnailItemParam();
        }

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        // Six density-independent pixels between slots, converted to pixels by truncation.
        final int spacing=(int)(6*density);//图片间隔

        // New params per slot copy the cached size, so setting margins here never changes the
        // shared imageThumbnailParams.
        LinearLayout.LayoutParams cParams=new LinearLayout.LayoutParams(imageThumbnailParams.width,imageThumbnailParams.height);
        if(showIndex>0) {
            cParams.setMargins(spacing,0,0,0);
        }else{
            cParams.setMargins(0,0,0,0);
        }

        // An empty thumbnail address hides the slot instead of loading nothing into it.
        if(!StringUtils.isEmpty(url)){
            img.setVisibility(View.VISIBLE);
            img.setLayoutParams(cParams);

            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(img, url);

            // The listener uses only the final parameters, so it keeps the values of this bind
            // even if the view is later recycled for another row.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is copied into an array at tap time, so the pager
                    // receives whatever the list holds then.
                    String [] strArr=new String[rawPicList.size()];
                    rawPicList.toArray(strArr);
                    // 点击图片，取原图
                    ForumUtil.goImagePagerActivity(v.getContext(),imgIndex,strArr);
                }
            });
        }else{
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one video thumbnail in a slot with the same size and spacing as picture slots, and a
     * tap opens href through ForumUtil.
     */
    void setVideoThumb(ImageView img,int showIndex,String url,final String href){

        if(imageThumbnailParams==null) {
            imageThumbnailParams=getThumbnailItemParam();
        }

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        final int spacing=(int)(6*density);//图片间隔

        // Only slots after the first get a left margin, so the first slot sits flush with the
        // container edge.
        LinearLayout.LayoutParams cParams=new LinearLayout.LayoutParams(imageThumbnailParams.width,imageThumbnailParams.height);
        if(showIndex>0) {
            cParams.setMargins(spacing,0,0,0);
        }else{
            cParams.setMargins(0,0,0,0);
        }

        if(!StringUtils.isEmpty(url)){
            img.setVisibility(View.VISIBLE);
            img.setLayoutParams(cParams);

            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(img, url);

            // Captures href as a final parameter so each slot opens the address it was bound with.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForumUtil.goShareWebBackDirectActivity(v.getContext(),href);
                }
            });
        }else{
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Fits three square thumbnails into the screen width minus 7dp padding on each side and two
     * 6dp gaps, then clamps the size by density-scaled thresholds.
     */
    LinearLayout.LayoutParams getThumbnailItemParam(){
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        int widthPixels = dm.widthPixels;
        int thresholdUpper=(int)(210*density);//宽度上限
        int thresholdLower=(int)(160*density);//宽度下限
        final int spacing=(int)(6*density);//间隔，图片与图片之间，单位px
        int padding=(int)(7*density+1);//图片和屏幕边缘的间隔（左右），单位px

        // 图片的当前尺寸=屏幕宽度-left padding-right padding-2*spacing gap
        int itemWidth = (widthPixels-padding*2-2*spacing) / 3;//默认显示3张
        // Thumbnails are square, so height starts equal to width and both are replaced together
        // when a threshold applies.
        int itemHeight = itemWidth;
        // Above 210dp the size becomes 210dp; between 160dp and 210dp it becomes 160dp. For
        // example at density 1 and width 600: padding 8, spacing 6, (600-16-12)/3=190, which is
        // above 160 and so becomes 160. At density 3 and width 1080 the result is
        // (1080-44-36)/3=333, below 480, and stays 333.
        if (itemWidth > thresholdUpper) {//上限阈值
            itemWidth = thresholdUpper;
            itemHeight = thresholdUpper;
        } else if (itemWidth > thresholdLower) {//下限
            itemWidth = thresholdLower;
            itemHeight = thresholdLower;
        }

        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);

        return cParams;
    }

    // 切换点赞状态并刷新点赞视图
    private void reversePraise(View parent,ForumBean.ForumPostsBean bean){
        // Flips the bean's praise flag and moves its count by one in the matching direction, for
        // example liked with 10 becomes not liked with 9, then redraws the praise views under
        // parent.
        boolean like = bean.is_praise();
        int praiseCount = bean.getPraise();
        if(like) {
            praiseCount = praiseCount - 1;
        } else {
            praiseCount = praiseCount + 1;
        }
        bean.setPraise(praiseCount);
        bean.setIs_praise(!like);
        modifyPraiseView(parent,bean.is_praise(), bean.getPraise());
    }

    /**
     * Finds the praise text and icon under parent by id, so parent must contain both; only the
     * icon differs between states and the count is shown either way.
     */
    private void modifyPraiseView(View parent,boolean like,int count){
        TextView praise = parent.findViewById(R.id.forum_post_praise);
        ImageView praiseIcon = parent.findViewById(R.id.forum_post_praise_icon);
        if(like) {
            praiseIcon.setImageResource(R.drawable.like);
            praise.setText(count + "");
        } else {
            praiseIcon.setImageResource(R.drawable.unlike);
            praise.setText(count + "");
        }
    }

    /**
     * Adds a 6dp bottom margin to the view's own LinearLayout params and caches that same object,
     * so later calls return it without looking at their argument.
     */
    LinearLayout.LayoutParams getFooterDividerParam(View view){
        if(fFooterDividerParam==null) {
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)view.getLayoutParams();
            // Density is truncated to an int, so at density 2.75 the margin is 6*2=12 pixels.
            int density=(int)view.getContext().getResources().getDisplayMetrics().density;
            int margin=6*density;//和上下item的divider分割，保持6dp
            params.setMargins(0,0,0,margin);

            fFooterDividerParam=params;
        }

        return fFooterDividerParam;
    }

    /**
     * Callbacks for the row actions; the adapter passes the post id, forum id or row position
     * bound at the time the view was filled.
     */
    public static interface ForumPostsOnClickListener {
        void onPraise(int pid);
        void onGoFurumPost(int pid);
        void onDelete(int pid);
        void onGoFurum(int fid);
        void onPlayVideo(int playPosition);
    }


    /**
     * Read on each click, not at bind time, so setting or replacing it affects views that are
     * already on screen.
     */
    private ForumPostsOnClickListener mForumPostsOnClickListener = null;

    public void setForumPostsOnClickListener(ForumPostsOnClickListener l) {
        this.mForumPostsOnClickListener = l;
    }

    /**
     * Replaces any earlier click listener on v, since a view holds only one.
     */
    public void setOnGoFurumPost(View v,final int pid) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mForumPostsOnClickListener != null) {
                    mForumPostsOnClickListener.onGoFurumPost(pid);
                }
            }
        });
    }

    public void setOnGoFurum(View v,final int fid) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mForumPostsOnClickListener != null) {
                    mForumPostsOnClickListener.onGoFurum(fid);
                }
            }
        });
    }


    /**
     * Reports onDelete with the post id captured at bind time.
     */
    public void setonDelete(View v,final int pid) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mForumPostsOnClickListener != null) {
                    mForumPostsOnClickListener.onDelete(pid);
                }
            }
        });
    }

    /**
     * Handles a praise tap: animates the icon, then either sends the user to the account center or
     * reports onPraise.
     */
    public void setOnPraise(View v, final int pid, final boolean isPraise, final int praiseTotal) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays on every tap, before the listener and login checks.
                Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale_reset_papa);
                v.findViewById(R.id.forum_post_praise_icon).startAnimation(scaleAnim);

                // Without an adapter listener the tap only animates and the login check is
                // skipped.
                if(mForumPostsOnClickListener != null) {
                    Context context = v.getContext();
                    // 未登录时提示并跳转到账户中心
                    boolean isLogined = ForumUtil.isLogined(context);
                    // Logged-out users get a toast asking them to log in and are sent to the
                    // account center, and onPraise is not called.
                    if(!isLogined) {
                        ToastUtils.getInstance(context).showToastSystem("用户未登录，请登录");
                        ForumUtil.goMyAccountCenterActivity(context);
                    } else {
                        mForumPostsOnClickListener.onPraise(pid);
                    }

                }
            }
        });
    }

    /**
     * A null view is ignored; otherwise a tap reports the row position through onPlayVideo.
     */
    public void setOnGoPostVideoPlayer(View v,final String videoSrc,final String position) {
        if(v == null) return;

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position string comes from an int in getPostVideoThumbnailView, so parsing
                // it back yields that same row position.
                int playPosition=Integer.parseInt(position);
                if(mForumPostsOnClickListener != null) {
                    mForumPostsOnClickListener.onPlayVideo(playPosition);
                }
            }
        });
    }


}
