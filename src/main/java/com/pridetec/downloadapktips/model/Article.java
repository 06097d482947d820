/*
 * Holds one article's image URL, title, description, body text and access state. The state string
 * alone decides whether the article counts as vip or free.
 */
package com.pridetec.downloadapktips.model;

public class Article {

    private String mImageURL;
    private String mTitle;
    private String mDescription;
    private String mArticle;
    private String mState;

    /**
     * Sets only the state. Image URL, title, description and body stay null until their setters
     * are called.
     */
    public Article(String state) {
        mState = state;
    }

    public Article(String imageURL, String title, String description, String article, String state) {
        mImageURL = imageURL;
        mTitle = title;
        mDescription = description;
        mArticle = article;
        mState = state;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmArticle() {
        return mArticle;
    }

    public void setmArticle(String mArticle) {
        this.mArticle = mArticle;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    /**
     * Compares the state with "vip" exactly and case-sensitively. The state must not be null,
     * because equals is called on it; the same holds for isFree.
     */
    public boolean isVip() {
        return mState.equals("vip");
    }

    public boolean isFree() {
        return mState.equals("free");
    }

    /**
     * Overwrites any earlier state, so afterwards isFree returns true and isVip returns false.
     */
    public void setFree() {
        mState = "free";
    }

}
