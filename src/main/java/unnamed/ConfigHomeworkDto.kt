package unnamed

/** A homework paper's selection configuration (getSelectConfigHomeWork): a name and its rules as text. */
data class ConfigHomeworkDto(
    val id: String?,
    val homeworkPaperId: String?,
    val configName: String?,
    val configContent: String?
)
