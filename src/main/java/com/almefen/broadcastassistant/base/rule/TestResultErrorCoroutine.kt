package com.almefen.broadcastassistant.base.rule

/**
 * 测试结果错误处理协程
 * 负责处理测试过程中的异常
 */
class TestResultErrorCoroutine {
    /**
     * 执行错误处理逻辑
     * @param e 异常信息
     */
    suspend operator fun invoke(e: Throwable) {
        // 异常被忽略
    }
}
