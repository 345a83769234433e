package headsup.inbscorp.com.desivibes;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Global variables.
 */
public class GlobalVariables
{
    private static GlobalVariables instance;

    private int numberOfCurrentColor = 1;
    private int numberOfCurrentTextColor = 1;
    private Map<String, List<String>> dictionaryOfWords = new HashMap<String, List<String>>();
    private int numberOfCategory = 1;
    private List<Object> colorsBackgroundArray;
    private List<Object> colorsTextArray;
    private List<String> categorysNames = new ArrayList<String>();
    private List<String> playedWords = new ArrayList<String>();
    private List<Boolean> playedWordsBool = new ArrayList<Boolean>();
    private List<String> tempArrayCategoryWords = new  ArrayList<String>();
    private String tempCategoryName = null;
    private String tempCategoryDiscription = null;

    private GlobalVariables()
    {
        List<Object> colArray = new ArrayList<Object>();
        colArray.add(Color.parseColor("#df485e"));
        colArray.add(Color.parseColor("#d2d921"));
        colArray.add(Color.parseColor("#E11700"));
        colArray.add(Color.parseColor("#333333"));
        colArray.add(Color.parseColor("#BD1550"));
        colArray.add(Color.parseColor("#FAB672"));
        colArray.add(Color.parseColor("#F8CB00"));
        colArray.add(Color.parseColor("#490A3E"));
        colArray.add(Color.parseColor("#F18620"));
        colArray.add(Color.parseColor("#29a4db"));
        colArray.add(Color.parseColor("#f37223"));
        colArray.add(Color.parseColor("#498a60"));
        colArray.add(Color.parseColor("#f9bc5a"));
        colArray.add(Color.parseColor("#85bf3f"));
        colArray.add(Color.parseColor("#e75482"));

        colorsBackgroundArray = colArray;

        List<Object> colTextArray = new ArrayList<Object>();
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#85bf3f"));
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#eaeaea"));

        colTextArray.add(Color.parseColor("#4d4d4d"));
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#4d4d4d"));
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#eaeaea"));

        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#4d4d4d"));
        colTextArray.add(Color.parseColor("#eaeaea"));
        colTextArray.add(Color.parseColor("#eaeaea"));

        colorsTextArray = colTextArray;
    }

    /**
     * Sets dictionary of words.
     *
     * @param dictionaryOfWords the dictionary of words
     */
    public void setDictionaryOfWords(Map<String, List<String>> dictionaryOfWords)
    {
        this.dictionaryOfWords = dictionaryOfWords;
    }

    /**
     * Gets dictionary of words.
     *
     * @return the dictionary of words
     */
    public Map<String, List<String>>  getDictionaryOfWords()
    {
        return dictionaryOfWords;
    }

    /**
     * Sets number of category.
     *
     * @param numberOfCategory the number of category
     */
    public void setNumberOfCategory(int numberOfCategory)
    {
        this.numberOfCategory = numberOfCategory;
    }

    /**
     * Gets number of category.
     *
     * @return the number of category
     */
    public int getNumberOfCategory()
    {
        return numberOfCategory;
    }

    /**
     * Sets colors background array.
     *
     * @param colorsBackgroundArray the colors background array
     */
    public void setColorsBackgroundArray(List<Object> colorsBackgroundArray)
    {
        this.colorsBackgroundArray = colorsBackgroundArray;
    }

    /**
     * Gets colors background array.
     *
     * @return the colors background array
     */
    public List<Object>  getColorsBackgroundArray()
    {
        return colorsBackgroundArray;
    }

    /**
     * Sets colors text array.
     *
     * @param colorsTextArray the colors text array
     */
    public void setColorsTextArray(List<Object> colorsTextArray)
    {
        this.colorsTextArray = colorsTextArray;
    }

    /**
     * Gets colors text array.
     *
     * @return the colors text array
     */
    public List<Object>  getColorsTextArray()
    {
        return colorsTextArray;
    }

    /**
     * Sets categorys names.
     *
     * @param categorysNames the categorys names
     */
    public void setCategorysNames(List<String> categorysNames)
    {
        this.categorysNames = categorysNames;
    }

    /**
     * Gets categorys names.
     *
     * @return the categorys names
     */
    public List<String>  getCategorysNames()
    {
        return categorysNames;
    }

    /**
     * Sets played words.
     *
     * @param playedWords the played words
     */
    public void setPlayedWords(List<String> playedWords)
    {
        this.playedWords = playedWords;
    }

    /**
     * Gets played words.
     *
     * @return the played words
     */
    public List<String>  getPlayedWords()
    {
        return playedWords;
    }

    /**
     * Sets played words bool.
     *
     * @param playedWordsBool the played words bool
     */
    public void setPlayedWordsBool(List<Boolean> playedWordsBool)
    {
        this.playedWordsBool = playedWordsBool;
    }

    /**
     * Gets played words bool.
     *
     * @return the played words bool
     */
    public List<Boolean>  getPlayedWordsBool()
    {
        return playedWordsBool;
    }

    /**
     * Sets number of current color.
     *
     * @param numberOfCurrentColor the number of current color
     */
    public void setNumberOfCurrentColor(int numberOfCurrentColor)
    {
        this.numberOfCurrentColor = numberOfCurrentColor;
    }

    /**
     * Gets number of current color.
     *
     * @return the number of current color
     */
    public int getNumberOfCurrentColor()
    {
        return numberOfCurrentColor;
    }

    /**
     * Sets number of current text color.
     *
     * @param numberOfCurrentTextColor the number of current text color
     */
    public void setNumberOfCurrentTextColor(int numberOfCurrentTextColor)
    {
        this.numberOfCurrentTextColor = numberOfCurrentTextColor;
    }

    /**
     * Gets number of current text color.
     *
     * @return the number of current text color
     */
    public int getNumberOfCurrentTextColor()
    {
        return numberOfCurrentTextColor;
    }

    /**
     * Sets temp category name.
     *
     * @param tempCategoryName the temp category name
     */
    public void setTempCategoryName(String tempCategoryName)
    {
        this.tempCategoryName = tempCategoryName;
    }

    /**
     * Gets temp category name.
     *
     * @return the temp category name
     */
    public String getTempCategoryName()
    {
        return tempCategoryName;
    }

    /**
     * Sets temp category discription.
     *
     * @param tempCategoryDiscription the temp category discription
     */
    public void setTempCategoryDiscription(String tempCategoryDiscription)
    {
        this.tempCategoryDiscription = tempCategoryDiscription;
    }

    /**
     * Gets temp category discription.
     *
     * @return the temp category discription
     */
    public String getTempCategoryDiscription()
    {
        return tempCategoryDiscription;
    }

    /**
     * Sets temp array category words.
     *
     * @param tempArrayCategoryWords the temp array category words
     */
    public void setTempArrayCategoryWords(List<String> tempArrayCategoryWords)
    {
        this.tempArrayCategoryWords = tempArrayCategoryWords;
    }

    /**
     * Gets temp array category words.
     *
     * @return the temp array category words
     */
    public List<String>  getTempArrayCategoryWords()
    {
        return tempArrayCategoryWords;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static synchronized GlobalVariables getInstance()
    {
        if(instance==null)
        {
            instance=new GlobalVariables();
        }

        return instance;
    }
}
