// Stand-in for the TradPlus inner ADX SDK (an ad service): the ad payload a full-screen ad is shown from.
package com.tp.adx.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class TPPayloadInfo implements Serializable {
    private Ext ext;
    private SeatBid.BidCn bid;

    public Ext getExt() {
        return ext;
    }

    public SeatBid.BidCn getBid() {
        return bid;
    }

    public static class Ext implements Serializable {
        private CnSplashConfig cn_splash_config;

        public CnSplashConfig getCn_splash_config() {
            return cn_splash_config;
        }

        public static class CnSplashConfig implements Serializable {
            private int click_type;
            private int click_area;
            private int slide_up_distance;
            private int skip_time;

            public int getClick_type() {
                return click_type;
            }

            public int getClick_area() {
                return click_area;
            }

            public int getSlide_up_distance() {
                return slide_up_distance;
            }

            public int getSkip_time() {
                return skip_time;
            }
        }
    }

    public static class SeatBid implements Serializable {

        public static class BidCn implements Serializable {
            private Ad ad;
            private Downloadapp downloadapp;
            private Action action;
            private int interact_type;

            public Ad getAd() {
                return ad;
            }

            public Downloadapp getDownloadapp() {
                return downloadapp;
            }

            public Action getAction() {
                return action;
            }

            public int getInteract_type() {
                return interact_type;
            }

            public static class Ad implements Serializable {
                private int adtype;
                private String title;
                private String desc;
                private String cta;
                private Images logo;
                private List<Images> images;
                private Video video;

                public int getAdtype() {
                    return adtype;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCta() {
                    return cta;
                }

                public Images getLogo() {
                    return logo;
                }

                public List<Images> getImages() {
                    return images;
                }

                public Video getVideo() {
                    return video;
                }

                public static class Images implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }

                public static class Video implements Serializable {
                    private String url;
                    private int duration;

                    public String getUrl() {
                        return url;
                    }

                    public int getDuration() {
                        return duration;
                    }
                }
            }

            public static class Downloadapp implements Serializable {
                private String app_icon;
                private String app_name;
                private String app_intro;

                public String getApp_icon() {
                    return app_icon;
                }

                public String getApp_name() {
                    return app_name;
                }

                public String getApp_intro() {
                    return app_intro;
                }
            }

            public static class Action implements Serializable {
                private String wxoid;
                private String wxp;
                private String landingpage_url;
                private String deeplink_url;
                private String app_download_url;
                private String quick_app_url;

                public String getWxoid() {
                    return wxoid;
                }

                public String getWxp() {
                    return wxp;
                }

                public String getLandingpage_url() {
                    return landingpage_url;
                }

                public String getDeeplink_url() {
                    return deeplink_url;
                }

                public String getApp_download_url() {
                    return app_download_url;
                }

                public String getQuick_app_url() {
                    return quick_app_url;
                }
            }
        }
    }
}
