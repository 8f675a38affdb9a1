package com.almefen.broadcastassistant.data.entities;

// 屏幕状态模式
public enum ScreenMode {
    /**
     * ALL applies no screen condition; ON and OFF each admit exactly one state.
     */
    ALL,     // 不限制
    ON,      // 仅亮屏
    OFF,     // 仅熄屏
}
