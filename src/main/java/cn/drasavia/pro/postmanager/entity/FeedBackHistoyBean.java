/*
 * One page of past feedback entries, each with id, text and creation time, read through getters
 * only.
 */
package cn.drasavia.pro.postmanager.entity;

import java.util.List;

/**
 * 反馈历史, 一页记录
 */
public class FeedBackHistoyBean {
    /**
     * Null when the answer has no list.
     */
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private int id;
        private String content;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
