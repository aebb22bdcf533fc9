/*
 * Returns child regions as a list named region, each item pairing a region code with its display
 * name, both read-only strings.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 下级行政区域
 */
public class Region extends Result {
    private List<Item> region;

    public List<Item> getRegion() {
        return region;
    }

    public static class Item {
        private String regionCode;
        private String regionName;

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
