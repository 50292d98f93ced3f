/*
 * Holds the detail response for one activity: a single data object with its text fields, counts,
 * price, contact details and two nested lists of guests and applicants. None of the classes has
 * setters or a constructor, so values arrive through reflection-based JSON parsing.
 * PublishActivity does this with Gson and reads the result to prefill its edit form. Fields
 * missing from the JSON keep Java defaults: null for strings and lists, zero for numbers and false
 * for booleans.
 */
package com.hr.sxzx.yizhan.m;

import java.util.List;

public class ActivityDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String img;
        private String intro;
        /**
         * PublishActivity rewrites beginDate, endDate and attendanceDate with toPickerTime before
         * showing them. That turns the 年 and 月 markers into dashes and drops 日, so the form and
         * the time picker share one layout.
         */
        private String beginDate;
        private String endDate;
        private String attendanceDate;
        private String address;
        private String activityAddress;
        private String longitude;
        private String latitude;
        /**
         * PublishActivity writes number and schoolNum into its form with String.valueOf, so a
         * value missing from the response shows as "0".
         */
        private int number;
        private int schoolNum;
        private int alreadySocialNum;
        private int alreadySchoolNum;
        /**
         * Kept as a double, and PublishActivity formats it with StringUtils.doubleKeep2d when
         * filling the price field.
         */
        private double price;
        private String contactTel;
        private String mobile;
        private String memberName;
        private int creatorAccId;
        /**
         * Either list is null when the response leaves it out, so readers must check before
         * iterating, as PublishActivity does for guestVos.
         */
        private List<GuestVosBean> guestVos;
        private List<ApplicantVosBean> applicantVos;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getAddress() {
            return address;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getNumber() {
            return number;
        }

        public int getSchoolNum() {
            return schoolNum;
        }

        public int getAlreadySocialNum() {
            return alreadySocialNum;
        }

        public int getAlreadySchoolNum() {
            return alreadySchoolNum;
        }

        public double getPrice() {
            return price;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getCreatorAccId() {
            return creatorAccId;
        }

        public List<GuestVosBean> getGuestVos() {
            return guestVos;
        }

        public List<ApplicantVosBean> getApplicantVos() {
            return applicantVos;
        }

        /**
         * Guest entries carry no id field, so PublishActivity can only rebuild them as
         * PushQuestBean objects with id 0 and the image.
         */
        public static class GuestVosBean {

            private String img;
            private String name;
            private String title;
            private String intro;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * Applicant entries keep accId and agent as ints, while createTime is a plain string.
         */
        public static class ApplicantVosBean {

            private int accId;
            private String imageUri;
            private String memberName;
            private String title;
            private String createTime;
            private int agent;

            public int getAccId() {
                return accId;
            }

            public String getImageUri() {
                return imageUri;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getAgent() {
                return agent;
            }
        }
    }
}
