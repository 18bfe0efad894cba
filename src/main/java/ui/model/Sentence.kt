package ui.model

/**
 * Represents a sentence:
 * - [text] is the text of the sentence;
 * - [isFinished] indicates whether the sentence is finished;
 */
data class Sentence(val text: String, val isFinished: Boolean)
