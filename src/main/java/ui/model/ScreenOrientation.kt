package ui.model

//Portrait / Landscape modes - orientation of app on a Screen
enum class ScreenOrientation {
    Portrait, Landscape, Undefined
}
