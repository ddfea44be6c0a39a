/*
 * Holds the default relative paths that the preload loader fetches when missing.
 */
package app.preload

val preLoadPaths: List<String> = listOf(
    "pre_load_resource/lucky_moment_open_anim_leve_1.zip",
    "pre_load_resource/lucky_moment_open_anim_leve_2.zip",
    "pre_load_resource/lucky_moment_open_anim_leve_3.zip"
)
