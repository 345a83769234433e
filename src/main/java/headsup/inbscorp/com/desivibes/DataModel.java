package headsup.inbscorp.com.desivibes;

/**
 * The type Data model.
 */
public class DataModel {
    /**
     * The Played word.
     */
    String playedWord;
    /**
     * The Played word bool.
     */
    Boolean playedWordBool;

    /**
     * Instantiates a new Data model.
     *
     * @param playedWord     the played word
     * @param playedWordBool the played word bool
     */
    public DataModel(String playedWord, Boolean playedWordBool) {
        this.playedWord = playedWord;
        this.playedWordBool = playedWordBool;
    }

    /**
     * Gets played words.
     *
     * @return the played words
     */
    public String getPlayedWords() {
        return playedWord;
    }

    /**
     * Gets played word bool.
     *
     * @return the played word bool
     */
    public Boolean getPlayedWordBool() {
        return playedWordBool;
    }
}
