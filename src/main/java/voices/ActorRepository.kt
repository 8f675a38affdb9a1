package voices

import java.util.Locale

/** The Azure neural voices this engine offers (locale, gender and personality as Azure lists them). */
object ActorRepository {
    private val zhCN = Locale("zh", "CN")

    val actors: List<Actor> = listOf(
        Actor("晓晓", "zh-CN-XiaoxiaoNeural", zhCN, "温暖", true),
        Actor("晓伊", "zh-CN-XiaoyiNeural", zhCN, "活泼", true),
        Actor("晓涵", "zh-CN-XiaohanNeural", zhCN, "温柔", true),
        Actor("云希", "zh-CN-YunxiNeural", zhCN, "阳光、活泼", false),
        Actor("云健", "zh-CN-YunjianNeural", zhCN, "激情", false),
        Actor("云扬", "zh-CN-YunyangNeural", zhCN, "专业、可靠", false)
    )

    fun allActors(): List<Actor> = actors

    /** By the shown name or by the Azure short name (TTSEngineService's default voice name). */
    fun findByName(name: String): Actor? = actors.firstOrNull { it.name == name || it.shortName == name }

    fun voicesFor(locale: Locale): List<Actor> =
        actors.filter { it.locale.language == locale.language && it.locale.country == locale.country }
}
