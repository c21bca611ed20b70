package com.tencent.rtmp.liteavsdk;

public final class R {
  private R() {}
  
  public static final class string {
    public static final int VideoView_ar_16_9_fit_parent = 2131820551;
    
    public static final int VideoView_ar_4_3_fit_parent = 2131820552;
    
    public static final int VideoView_ar_aspect_fill_parent = 2131820553;
    
    public static final int VideoView_ar_aspect_fit_parent = 2131820554;
    
    public static final int VideoView_ar_aspect_wrap_content = 2131820555;
    
    public static final int VideoView_ar_match_parent = 2131820556;
    
    public static final int VideoView_error_button = 2131820557;
    
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
    
    public static final int VideoView_error_text_unknown = 2131820559;
    
    public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
    
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
    
    public static final int VideoView_player_IjkMediaPlayer = 2131820562;
    
    public static final int VideoView_player_none = 2131820563;
    
    public static final int VideoView_render_none = 2131820564;
    
    public static final int VideoView_render_surface_view = 2131820565;
    
    public static final int VideoView_render_texture_view = 2131820566;
    
    public static final int a_cache = 2131820567;
    
    public static final int app_name = 2131820595;
    
    public static final int bit_rate = 2131820599;
    
    public static final int close = 2131820609;
    
    public static final int exit = 2131820615;
    
    public static final int fps = 2131820620;
    
    public static final int ijkplayer_dummy = 2131820626;
    
    public static final int load_cost = 2131820633;
    
    public static final int media_information = 2131820636;
    
    public static final int mi__selected_audio_track = 2131820637;
    
    public static final int mi__selected_subtitle_track = 2131820638;
    
    public static final int mi__selected_video_track = 2131820639;
    
    public static final int mi_bit_rate = 2131820640;
    
    public static final int mi_channels = 2131820641;
    
    public static final int mi_codec = 2131820642;
    
    public static final int mi_frame_rate = 2131820643;
    
    public static final int mi_language = 2131820644;
    
    public static final int mi_length = 2131820645;
    
    public static final int mi_media = 2131820646;
    
    public static final int mi_pixel_format = 2131820647;
    
    public static final int mi_player = 2131820648;
    
    public static final int mi_profile_level = 2131820649;
    
    public static final int mi_resolution = 2131820650;
    
    public static final int mi_sample_rate = 2131820651;
    
    public static final int mi_stream_fmt1 = 2131820652;
    
    public static final int mi_type = 2131820653;
    
    public static final int recent = 2131820684;
    
    public static final int sample = 2131820691;
    
    public static final int seek_cost = 2131820695;
    
    public static final int seek_load_cost = 2131820696;
    
    public static final int settings = 2131820711;
    
    public static final int show_info = 2131820713;
    
    public static final int tcp_speed = 2131820735;
    
    public static final int toggle_player = 2131820739;
    
    public static final int toggle_ratio = 2131820740;
    
    public static final int toggle_render = 2131820741;
    
    public static final int tracks = 2131820742;
    
    public static final int v_cache = 2131820747;
    
    public static final int vdec = 2131820748;
    
    public static final int N_A = 2131820544;
    
    public static final int TrackType_audio = 2131820545;
    
    public static final int TrackType_metadata = 2131820546;
    
    public static final int TrackType_subtitle = 2131820547;
    
    public static final int TrackType_timedtext = 2131820548;
    
    public static final int TrackType_unknown = 2131820549;
    
    public static final int TrackType_video = 2131820550;
    
    private string() {}
  }
  
  public static final class id {
    public static final int fill = 2131361986;
    
    public static final int none = 2131362357;
    
    private id() {}
  }
}
