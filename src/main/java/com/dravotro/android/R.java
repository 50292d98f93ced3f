package com.dravotro.android;

public final class R {
    public static final class attr 
    {
        /**
         * 关联角度(0顶部,90左侧,180底部,270右侧)
         */
        public static final int dravoTro_gravity=0x7f010224;
        /**
         * 动画时长(毫秒)
         */
        public static final int dravoTro_animationDuration=0x7f010225;
        /**
         * 未选中项alpha值(0-1)
         */
        public static final int dravoTro_unselectedAlpha=0x7f010226;
        /**
         * 项间隔
         */
        public static final int dravoTro_spacing=0x7f010227;
        /**
         * 选中项缩放倍数
         */
        public static final int dravoTro_selectedScale=0x7f010228;
        /**
         * 缩放动画基准点(0顶部,1中间,2底部)
         */
        public static final int dravoTro_scalePivot=0x7f010229;
    }
    public static final class styleable 
    {
        /**
         * Attributes that can be used with a DravoTro.
         */
        public static final int[] DravoTro = {
                0x7f010224, 0x7f010225, 0x7f010226, 0x7f010227,
                0x7f010228, 0x7f010229
        };
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_gravity}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>关联角度(0顶部,90左侧,180底部,270右侧)
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_gravity
         */
        public static final int DravoTro_dravoTro_gravity = 0;
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_animationDuration}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>动画时长(毫秒)
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_animationDuration
         */
        public static final int DravoTro_dravoTro_animationDuration = 1;
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_scalePivot}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>缩放动画基准点(0顶部,1中间,2底部)
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_scalePivot
         */
        public static final int DravoTro_dravoTro_scalePivot = 5;
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_selectedScale}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>选中项缩放倍数
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_selectedScale
         */
        public static final int DravoTro_dravoTro_selectedScale = 4;
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_spacing}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>项间隔
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_spacing
         */
        public static final int DravoTro_dravoTro_spacing = 3;
        /**
         * <p>This symbol is the offset where the {@link com.dravotro.android.R.attr#dravoTro_unselectedAlpha}
         * attribute's value can be found in the {@link #DravoTro} array.
         *
         *
         * <p>未选中项alpha值(0-1)
         *
         *
         *
         * @attr name com.dravotro.android:dravoTro_unselectedAlpha
         */
        public static final int DravoTro_dravoTro_unselectedAlpha = 2;
    }
    public static final class id 
    {
        public static final int bottom=0x7f0f0047;
        public static final int center=0x7f0f003e;
        public static final int top=0x7f0f004f;
    }
}
