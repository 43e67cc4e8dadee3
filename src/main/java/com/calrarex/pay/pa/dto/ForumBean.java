/*
 * Container for forum data types nested as static classes, so each can be built or parsed without
 * a ForumBean. ForumPostsBean keeps a praise count and an is_praise flag, TagInfo keeps a tag
 * name, and ResBean keeps one media entry.
 */
package com.calrarex.pay.pa.dto;

/**
 * 论坛数据
 */
public class ForumBean {

    /**
     * 帖子
     */
    public static class ForumPostsBean {
        private int praise;
        private boolean is_praise;

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public boolean is_praise() {
            return is_praise;
        }

        public void setIs_praise(boolean is_praise) {
            this.is_praise = is_praise;
        }

        /**
         * 帖子标签
         */
        public static class TagInfo {
            /**
             * Gson fills name from the JSON key name, as the example host's parse of {"name":...}
             * shows.
             */
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * 帖子的图片或视频，type 为 "pic" 或 "video"
         */
        public static class ResBean {
            private String type;
            private String thumb;
            /**
             * raw stays null when the JSON entry has only type and thumb.
             */
            private String raw;

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getRaw() {
                return raw;
            }
        }
    }

    /**
     * 论坛首页广告
     */
    public static class ForumWelcomeAdItemBean {
    }
}
