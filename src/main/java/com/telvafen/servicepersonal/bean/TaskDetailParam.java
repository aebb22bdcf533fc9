/*
 * Collects optional filter values and turns them into a String-to-String map through toMap.
 * Numeric bounds use -1 as the marker for unset, and the two AddressData objects stay null unless
 * set, so toMap only writes keys whose source value was actually supplied. Callers set what they
 * need through the setters and then call toMap, which builds a fresh HashMap on each call.
 */
package com.telvafen.servicepersonal.bean;

import android.text.TextUtils;

import java.util.HashMap;

public class TaskDetailParam {
    //饱和度
    float saturationStart = -1f;
    /**
     * Both saturation bounds start at -1f, the value toMap compares against, so setting either
     * back to -1f drops its key from the map again.
     */
    float saturationEnd = -1f;

    //走访次数
    int visitsTimeStart = -1;
    /**
     * The visit count bounds use -1 as the unset marker in the same way; 0 is a real value and is
     * written out.
     */
    int visitsTimeEnd = -1;

    //现住址、户籍地,省、市、区、街道、社区
    AddressData residence;
    /**
     * residence feeds the current* keys and censusRegister the domicile* keys in toMap; either may
     * stay null, in which case all of its keys are skipped.
     */
    AddressData censusRegister;

    public float getSaturationStart() {
        return saturationStart;
    }

    public void setSaturationStart(float saturationStart) {
        this.saturationStart = saturationStart;
    }

    public float getSaturationEnd() {
        return saturationEnd;
    }

    public void setSaturationEnd(float saturationEnd) {
        this.saturationEnd = saturationEnd;
    }

    public int getVisitsTimeStart() {
        return visitsTimeStart;
    }

    public void setVisitsTimeStart(int visitsTimeStart) {
        this.visitsTimeStart = visitsTimeStart;
    }

    public int getVisitsTimeEnd() {
        return visitsTimeEnd;
    }

    public void setVisitsTimeEnd(int visitsTimeEnd) {
        this.visitsTimeEnd = visitsTimeEnd;
    }

    public AddressData getResidence() {
        return residence;
    }

    public void setResidence(AddressData residence) {
        this.residence = residence;
    }

    public AddressData getCensusRegister() {
        return censusRegister;
    }

    public void setCensusRegister(AddressData censusRegister) {
        this.censusRegister = censusRegister;
    }

    /**
     * Returns a new map each time, so later setter calls do not change a map already returned;
     * with every field at its default the result is an empty map, not null.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        // The test is an exact float comparison with -1f, so any other value, including other
        // negatives such as -2f, is written out.
        if (saturationStart != -1f) {
            // Concatenating a float with an empty string goes through Float.toString, so 60f
            // becomes "60.0" and 0.5f becomes "0.5".
            map.put("generalInfoCountStart", saturationStart + "");
        }
        if (saturationEnd != -1f) {
            map.put("generalInfoCountEnd", saturationEnd + "");
        }
        if (visitsTimeStart != -1) {
            // Ints convert without a decimal part, so 3 becomes "3".
            map.put("visitNoStart", visitsTimeStart + "");
        }
        if (visitsTimeEnd != -1) {
            map.put("visitNoEnd", visitsTimeEnd + "");
        }

        if (residence != null) {
            // TextUtils.isEmpty is true for both null and the empty string, so each blank level is
            // left out on its own; a residence with only textCity set yields just currentCity.
            if (!TextUtils.isEmpty(residence.getTextProvince())) {
                map.put("currentProvince", residence.getTextProvince());
            }
            if (!TextUtils.isEmpty(residence.getTextCity())) {
                map.put("currentCity", residence.getTextCity());
            }
            if (!TextUtils.isEmpty(residence.getTextArea())) {
                // The textArea value goes under the County key, here and for the domicile address
                // below.
                map.put("currentCounty", residence.getTextArea());
            }
            if (!TextUtils.isEmpty(residence.getTextStreet())) {
                map.put("currentStreet", residence.getTextStreet());
            }
            if (!TextUtils.isEmpty(residence.getTextCommunity())) {
                map.put("currentCommunity", residence.getTextCommunity());
            }
        }
        if (censusRegister != null) {
            if (!TextUtils.isEmpty(censusRegister.getTextProvince())) {
                map.put("domicileProvince", censusRegister.getTextProvince());
            }
            if (!TextUtils.isEmpty(censusRegister.getTextCity())) {
                map.put("domicileCity", censusRegister.getTextCity());
            }
            if (!TextUtils.isEmpty(censusRegister.getTextArea())) {
                map.put("domicileCounty", censusRegister.getTextArea());
            }
            if (!TextUtils.isEmpty(censusRegister.getTextStreet())) {
                map.put("domicileStreet", censusRegister.getTextStreet());
            }
            if (!TextUtils.isEmpty(censusRegister.getTextCommunity())) {
                map.put("domicileCommunity", censusRegister.getTextCommunity());
            }
        }
        return map;
    }

    /**
     * Holds five address levels by name plus a matching code for each; toMap reads only the names,
     * never the codes.
     */
    public static class AddressData {
        String textProvince;
        String textCity;
        String textArea;
        String textStreet;
        String textCommunity;
        String textProvinceCode;
        String textCityCode;
        String textAreaCode;
        String textStreetCode;
        String textCommunityCode;

        public String getTextProvinceCode() {
            return textProvinceCode;
        }

        public void setTextProvinceCode(String textProvinceCode) {
            this.textProvinceCode = textProvinceCode;
        }

        public String getTextCityCode() {
            return textCityCode;
        }

        public void setTextCityCode(String textCityCode) {
            this.textCityCode = textCityCode;
        }

        public String getTextAreaCode() {
            return textAreaCode;
        }

        public void setTextAreaCode(String textAreaCode) {
            this.textAreaCode = textAreaCode;
        }

        public String getTextStreetCode() {
            return textStreetCode;
        }

        public void setTextStreetCode(String textStreetCode) {
            this.textStreetCode = textStreetCode;
        }

        public String getTextCommunityCode() {
            return textCommunityCode;
        }

        public void setTextCommunityCode(String textCommunityCode) {
            this.textCommunityCode = textCommunityCode;
        }

        public String getTextProvince() {
            return textProvince;
        }

        public void setTextProvince(String textProvince) {
            this.textProvince = textProvince;
        }

        public String getTextCity() {
            return textCity;
        }

        public void setTextCity(String textCity) {
            this.textCity = textCity;
        }

        public String getTextArea() {
            return textArea;
        }

        public void setTextArea(String textArea) {
            this.textArea = textArea;
        }

        public String getTextStreet() {
            return textStreet;
        }

        public void setTextStreet(String textStreet) {
            this.textStreet = textStreet;
        }

        public String getTextCommunity() {
            return textCommunity;
        }

        public void setTextCommunity(String textCommunity) {
            this.textCommunity = textCommunity;
        }

        /**
         * Looks only at the five name fields, so an instance with codes set but no names still
         * counts as empty; null and empty strings both count as empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(textProvince)
                    && TextUtils.isEmpty(textCity)
                    && TextUtils.isEmpty(textArea)
                    && TextUtils.isEmpty(textStreet)
                    && TextUtils.isEmpty(textCommunity);
        }
    }
}
