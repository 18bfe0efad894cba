/*
 * Holds the app's UI text as enum entries carrying their English text, read through two composable
 * accessors. Some entries are format patterns with a %s placeholder that the caller fills, such as
 * SessionNameTaken with a session name.
 */
package ui.string

import androidx.compose.runtime.Composable

enum class Strings(val text: String) {
    AppName("Reclist Recorder"),
    CommonOkay("OK"),
    CommonCancel("Cancel"),
    CommonYes("Yes"),
    CommonNo("No"),
    CommonBack("Back"),
    ErrorTitle("Error"),
    ErrorOpenLogsFolder("Open logs folder"),
    SelectedLabel("Selected"),
    SortingMethod("Sorting method"),
    SortingMethodNameAsc("Name (A to Z)"),
    SortingMethodNameDesc("Name (Z to A)"),
    SortingMethodUsedTimeDesc("Last used"),
    SearchPlaceholder("Search"),
    TextEncodingDialogTitle("Text encoding"),
    MainScreenSessions("Sessions"),
    MainScreenNewSession("New session"),
    MainScreenDemos("Demos"),
    SessionNameTaken("A session named \"%s\" exists already."),
    ReclistEmpty("The reclist file has no lines."),
    SessionScreenGuideAudio("Guide audio: %s"),
    SessionScreenRecord("Record"),
    SessionScreenStop("Stop"),
    GuideAudioScreenTitle("Guide Audio"),
    GuideAudioScreenImport("Import guide audio"),
    GuideAudioUnsupported("Only WAV files can be used as guide audio."),
    GuideAudioNameTaken("A guide audio named \"%s\" exists already."),
    PreferenceScreenTitle("Preferences"),
    PreferenceRecordingShortKey("Recording key"),
    PreferenceSkipFinishedSentences("Skip finished sentences"),
    PreferenceReset("Reset preferences"),
}

@Composable
fun string(strings: Strings) = strings.text

@Composable
@JvmName("stringOf")
fun Strings.string() = text
