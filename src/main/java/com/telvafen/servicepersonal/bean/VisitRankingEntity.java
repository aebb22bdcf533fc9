/*
 * Holds a visit ranking: a time string, an instruction, a count, a myRank value and a list of
 * operators, each with an id, name, organisation, photo URL and total visit count.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 拜访排行
 */
public class VisitRankingEntity extends Result {
    private String time;
    private String instruction;
    /**
     * count and myRank are plain ints that are 0 when never assigned, and count is not derived
     * from list, so it may differ from list.size().
     */
    private int count;
    private int myRank;
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getCount() {
        return count;
    }

    public int getMyRank() {
        return myRank;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long operatorId;
        private String name;
        private String orgName;
        private String photoUrl;
        /**
         * This class does no sorting by totalVisit, so the list keeps whatever order it was filled
         * in.
         */
        private int totalVisit;

        public long getOperatorId() {
            return operatorId;
        }

        public String getName() {
            return name;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getTotalVisit() {
            return totalVisit;
        }
    }
}
