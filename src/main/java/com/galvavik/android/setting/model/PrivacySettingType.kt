package com.galvavik.android.setting.model

/**
 * The privacy switches the server lists; [type] is the key each item carries.
 */
enum class PrivacySettingType(val type: String) {
    ShowPrinoLia("showPrinoLia"),
    ShowRelation("showRelation"),
    Crush("crush"),
    GreetingDisturb("greetingDisturb"),
    HiddenRank("hiddenRank"),
    ShowOnlineStatus("showOnlineStatus"),
    MysteryMan("mysteryMan"),
    HiddenVisitRecord("hiddenVisitRecord"),
    HiddenInRoom("hiddenInRoom"),
    ShowContributionRank("showContributionRank")
}
