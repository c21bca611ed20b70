package com.dorrinex.likestarlibrary;

public final class R {
  private R() {}
  
  public static final class styleable {
    public static final int[] HeartLayout = new int[] { 
        2130968617, 2130968618, 2130968619, 2130968662, 2130968872, 2130968873, 2130968900, 2130968901, 
        2130969369, 2130969370 };
    
    public static final int HeartLayout_animLength = 0;
    
    public static final int HeartLayout_animLengthRand = 1;
    
    public static final int HeartLayout_anim_duration = 2;
    
    public static final int HeartLayout_bezierFactor = 3;
    
    public static final int HeartLayout_heart_height = 4;
    
    public static final int HeartLayout_heart_width = 5;
    
    public static final int HeartLayout_initX = 6;
    
    public static final int HeartLayout_initY = 7;
    
    public static final int HeartLayout_xPointFactor = 8;
    
    public static final int HeartLayout_xRand = 9;
    
    private styleable() {}
  }
  
  public static final class string {
    public static final int app_name = 2131820595;
    
    private string() {}
  }
  
  public static final class layout {
    public static final int layout_periscope = 2131558548;
    
    private layout() {}
  }
  
  public static final class integer {
    public static final int anim_duration = 2131427330;
    
    public static final int heart_anim_bezier_factor = 2131427337;
    
    private integer() {}
  }
  
  public static final class id {
    public static final int img = 2131362021;
    
    private id() {}
  }
  
  public static final class drawable {
    public static final int heart = 2131230951;
    
    public static final int heart10 = 2131230954;
    
    public static final int heart11 = 2131230955;
    
    public static final int heart9 = 2131230963;
    
    public static final int heart_border = 2131230964;
    
    public static final int icon_like = 2131231183;
    
    public static final int icon_like_pressed = 2131231185;
    
    public static final int heart0 = 2131230952;
    
    public static final int heart1 = 2131230953;
    
    public static final int heart2 = 2131230956;
    
    public static final int heart3 = 2131230957;
    
    public static final int heart4 = 2131230958;
    
    public static final int heart5 = 2131230959;
    
    public static final int heart6 = 2131230960;
    
    public static final int heart7 = 2131230961;
    
    public static final int heart8 = 2131230962;
    
    public static final int icon_like_png = 2131231184;
    
    private drawable() {}
  }
  
  public static final class dimen {
    public static final int heart_anim_init_x = 2131166050;
    
    public static final int heart_anim_init_y = 2131166051;
    
    public static final int heart_anim_x_point_factor = 2131166054;
    
    public static final int heart_size_height = 2131166055;
    
    public static final int heart_size_width = 2131166056;
    
    public static final int member_heart_layout_bottom_margin = 2131166067;
    
    public static final int heart_anim_bezier_x_rand = 2131166049;
    
    public static final int heart_anim_length = 2131166052;
    
    public static final int heart_anim_length_rand = 2131166053;
    
    private dimen() {}
  }
  
  public static final class attr {
    public static final int animLength = 2130968617;
    
    public static final int animLengthRand = 2130968618;
    
    public static final int anim_duration = 2130968619;
    
    public static final int bezierFactor = 2130968662;
    
    public static final int heart_height = 2130968872;
    
    public static final int heart_width = 2130968873;
    
    public static final int initX = 2130968900;
    
    public static final int initY = 2130968901;
    
    public static final int xPointFactor = 2130969369;
    
    public static final int xRand = 2130969370;
    
    private attr() {}
  }
}
