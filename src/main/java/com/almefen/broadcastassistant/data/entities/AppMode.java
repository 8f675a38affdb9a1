package com.almefen.broadcastassistant.data.entities;

/**
 * Three mutually exclusive choices: everything, everything but a list, or only a list.
 */
public enum AppMode {
    ALL,     // 全开
    EXCLUDE, // 排除指定
    INCLUDE, // 包含指定
}
