package voices

/** Speaking styles of the voices in ActorRepository; "Default" is AppSettings' default (no style). */
object StyleRepository {
    val styles: List<Style> = listOf(
        Style("Default", "默认", "不加风格"),
        Style("affectionate", "亲切", "温暖而亲切"),
        Style("angry", "生气", "生气、厌恶"),
        Style("assistant", "助理", "热情而轻松，如数字助理"),
        Style("calm", "平静", "沉着冷静"),
        Style("chat", "闲聊", "轻松随意"),
        Style("cheerful", "愉悦", "积极愉快"),
        Style("customerservice", "客服", "友好热情，如客服"),
        Style("depressed", "沮丧", "忧郁、沮丧"),
        Style("disgruntled", "不满", "轻蔑、抱怨"),
        Style("embarrassed", "尴尬", "不确定、犹豫"),
        Style("fearful", "害怕", "害怕、紧张"),
        Style("gentle", "温和", "温和、礼貌"),
        Style("lyrical", "抒情", "优美、感伤"),
        Style("narration-professional", "专业旁白", "专业、客观地朗读"),
        Style("narration-relaxed", "轻松旁白", "舒缓悦耳地朗读"),
        Style("newscast", "新闻", "正式专业地播报新闻"),
        Style("poetry-reading", "诗歌朗诵", "带感情和节奏地读诗"),
        Style("sad", "悲伤", "悲伤"),
        Style("serious", "严肃", "严肃、命令"),
        Style("sports-commentary", "体育解说", "轻松有趣地解说体育")
    )
}
