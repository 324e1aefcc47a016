package com.lansator.needou.expose.model.voicematch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VoiceMatchTopic implements Parcelable {

    private ArrayList<Answers> answers = new ArrayList<>();

    public VoiceMatchTopic() {
    }

    protected VoiceMatchTopic(Parcel in) {
        answers = in.createTypedArrayList(Answers.CREATOR);
    }

    public ArrayList<Answers> getAnswers() {
        return answers;
    }

    public static final Creator<VoiceMatchTopic> CREATOR = new Creator<VoiceMatchTopic>() {
        @Override
        public VoiceMatchTopic createFromParcel(Parcel in) {
            return new VoiceMatchTopic(in);
        }

        @Override
        public VoiceMatchTopic[] newArray(int size) {
            return new VoiceMatchTopic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(answers);
    }

    public static class Answers implements Parcelable {

        public Answers() {
        }

        protected Answers(Parcel in) {
        }

        public static final Creator<Answers> CREATOR = new Creator<Answers>() {
            @Override
            public Answers createFromParcel(Parcel in) {
                return new Answers(in);
            }

            @Override
            public Answers[] newArray(int size) {
                return new Answers[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
