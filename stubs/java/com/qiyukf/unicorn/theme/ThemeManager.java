package com.qiyukf.unicorn.theme;

// Stand-in for Qiyu: UI theme customization; the project sets none, so the default look is used.

public class ThemeManager {

    private static final ThemeManager instance = new ThemeManager();
    private Theme theme;

    public static ThemeManager getInstance() {
        return instance;
    }

    public boolean isCustomized() {
        return theme != null;
    }

    public Theme getTheme() {
        return theme;
    }

    public static class Theme {

        private String themeColor;

        public String getThemeColor() {
            return themeColor;
        }
    }
}
