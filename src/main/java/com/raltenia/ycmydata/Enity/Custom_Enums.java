/*
 * Groups three enums used as fixed menu data. Function_en and Set_Enity each pair a display label
 * with a drawable resource id, read through getT1 and getImgs. Set_Notice is a plain set of
 * constants with no fields.
 */
package com.raltenia.ycmydata.Enity;

import com.chu.mylibrary.R;

public class Custom_Enums {
    public enum Function_en {
        Function_en1("普通秒表", R.drawable.common),
        Function_en2("拍照秒表", R.drawable.photo),
        ;
        private String text;
        private int imageResId;

        Function_en(String text, int imageResId) {
            this.text = text;
            this.imageResId = imageResId;
        }

        public String getT1() {
            return text;
        }

        /**
         * Enum constants are single process-wide instances, so this setter changes the label for
         * every user of the constant until the process ends; setImgs behaves the same way.
         */
        public void setT1(String text) {
            this.text = text;
        }

        public int getImgs() {
            return imageResId;
        }

        public void setImgs(int imageResId) {
            this.imageResId = imageResId;
        }
    }

    public enum Set_Enity {
        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update),
        Set_Enity3("隐私政策", R.drawable.set_proli),
        Set_Enity4("服务协议", R.drawable.set_server),
        /**
         * These two entries pass 0 instead of an R.drawable id, unlike the four above.
         */
        Set_Enity6("个人信息收集清单", 0),
        Set_Enity7("第三方信息共享清单", 0),
        ;
        private String text;
        private int imageResId;

        Set_Enity(String text, int imageResId) {
            this.text = text;
            this.imageResId = imageResId;
        }

        public String getT1() {
            return text;
        }

        public void setT1(String text) {
            this.text = text;
        }

        public int getImgs() {
            return imageResId;
        }

        public void setImgs(int imageResId) {
            this.imageResId = imageResId;
        }
    }

    public enum Set_Notice {
        Feedback,
        Version,
        Pri_Poli_Agreen,
        Set,
    }
}
