/*
 * Pairs each remote button with the fixed code string that is sent to the TV when that button is
 * pressed. Callers pick a constant and read code. The strings are opaque values used exactly as
 * written. Reordering constants changes ordinal() and the order values() returns, but leaves each
 * code alone.
 */
package app.model

/**
 * The remote's keys, each with the TV's IRCC code sent by RemoteKeySender.
 */
enum class RemoteKey(val code: String) {
    Power("AAAAAQAAAAEAAAAVAw=="),
    Input("AAAAAQAAAAEAAAAlAw=="),

    Up("AAAAAQAAAAEAAAB0Aw=="),
    Down("AAAAAQAAAAEAAAB1Aw=="),
    Left("AAAAAQAAAAEAAAA0Aw=="),
    Right("AAAAAQAAAAEAAAAzAw=="),
    NumOK("AAAAAgAAAJcAAABKAw=="),
    Confirm("AAAAAQAAAAEAAABlAw=="),
    Back("AAAAAgAAAJcAAAAjAw=="),
    Home("AAAAAQAAAAEAAABgAw=="),
    Options("AAAAAgAAAJcAAAA2Aw=="),
    Help("AAAAAgAAAMQAAABNAw=="),

    /**
     * The number keys run Num1 to Num9 and then Num0, so values() also lists them in that order
     * rather than in numeric order.
     */
    Num1("AAAAAQAAAAEAAAAAAw=="),
    Num2("AAAAAQAAAAEAAAABAw=="),
    Num3("AAAAAQAAAAEAAAACAw=="),
    Num4("AAAAAQAAAAEAAAADAw=="),
    Num5("AAAAAQAAAAEAAAAEAw=="),
    Num6("AAAAAQAAAAEAAAAFAw=="),
    Num7("AAAAAQAAAAEAAAAGAw=="),
    Num8("AAAAAQAAAAEAAAAHAw=="),
    Num9("AAAAAQAAAAEAAAAIAw=="),
    Num0("AAAAAQAAAAEAAAAJAw=="),
    Dot("AAAAAgAAAJcAAAAdAw=="),
    CC("AAAAAgAAAKQAAAAQAw=="),

    Red("AAAAAgAAAJcAAAAlAw=="),
    Green("AAAAAgAAAJcAAAAmAw=="),
    Yellow("AAAAAgAAAJcAAAAnAw=="),
    Blue("AAAAAgAAAJcAAAAkAw=="),

    Audio("AAAAAQAAAAEAAAAXAw=="),
    Prev("AAAAAgAAAJcAAAA8Aw=="),
    Stop("AAAAAgAAAJcAAAAYAw=="),
    Next("AAAAAgAAAJcAAAA9Aw=="),
    Pause("AAAAAgAAAJcAAAAZAw=="),
    Play("AAAAAgAAAJcAAAAaAw=="),
    FlashPlus("AAAAAgAAAJcAAAB4Aw=="),
    FlashMinus("AAAAAgAAAJcAAAB5Aw=="),

    VolumeUp("AAAAAQAAAAEAAAASAw=="),
    VolumeDown("AAAAAQAAAAEAAAATAw=="),
    Mute("AAAAAQAAAAEAAAAUAw=="),
    ChannelUp("AAAAAQAAAAEAAAAQAw=="),
    ChannelDown("AAAAAQAAAAEAAAARAw==")
}
