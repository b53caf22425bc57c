package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f040099;
        public static final int cardCornerRadius = 0x7f04009A;
        public static final int cardElevation = 0x7f04009B;
        public static final int cardMaxElevation = 0x7f04009F;
        public static final int cardPreventCornerOverlap = 0x7f0400A0;
        public static final int cardUseCompatPadding = 0x7f0400A3;
        public static final int cardViewStyle = 0x7f0400A4;
        public static final int contentPadding = 0x7f040165;
        public static final int contentPaddingBottom = 0x7f040166;
        public static final int contentPaddingLeft = 0x7f040168;
        public static final int contentPaddingRight = 0x7f040169;
        public static final int contentPaddingTop = 0x7f04016B;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f060037;
        public static final int cardview_light_background = 0x7f060038;
        public static final int cardview_shadow_end_color = 0x7f060039;
        public static final int cardview_shadow_start_color = 0x7f06003A;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f0702FB;
        public static final int cardview_default_elevation = 0x7f0702FC;
        public static final int cardview_default_radius = 0x7f0702FD;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f140010;
        public static final int CardView = 0x7f140110;
        public static final int CardView_Dark = 0x7f140111;
        public static final int CardView_Light = 0x7f140112;

        private style() {}
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 0x00000001;
        public static final int CardView_android_minWidth = 0x00000000;
        public static final int CardView_cardBackgroundColor = 0x00000002;
        public static final int CardView_cardCornerRadius = 0x00000003;
        public static final int CardView_cardElevation = 0x00000004;
        public static final int CardView_cardMaxElevation = 0x00000005;
        public static final int CardView_cardPreventCornerOverlap = 0x00000006;
        public static final int CardView_cardUseCompatPadding = 0x00000007;
        public static final int CardView_contentPadding = 0x00000008;
        public static final int CardView_contentPaddingBottom = 0x00000009;
        public static final int CardView_contentPaddingLeft = 0x0000000A;
        public static final int CardView_contentPaddingRight = 0x0000000B;
        public static final int CardView_contentPaddingTop = 0x0000000C;
        public static final int[] CardView = new int[]{
            android.R.attr.minWidth, android.R.attr.minHeight,
            androidx.cardview.R.attr.cardBackgroundColor, androidx.cardview.R.attr.cardCornerRadius,
            androidx.cardview.R.attr.cardElevation, androidx.cardview.R.attr.cardMaxElevation,
            androidx.cardview.R.attr.cardPreventCornerOverlap, androidx.cardview.R.attr.cardUseCompatPadding,
            androidx.cardview.R.attr.contentPadding, androidx.cardview.R.attr.contentPaddingBottom,
            androidx.cardview.R.attr.contentPaddingLeft, androidx.cardview.R.attr.contentPaddingRight,
            androidx.cardview.R.attr.contentPaddingTop
        };

        private styleable() {}
    }
}
