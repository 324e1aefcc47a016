/*
 * The other side of a voice match, passed through an Android Parcel: their profile (user id,
 * nickname, avatar, age, gender, city), the room id, the topic text and the list of Answers
 * offered for it. writeToParcel and the Parcel constructor mirror each other field by field. The
 * answers list goes first, through writeTypedList and createTypedArrayList, which uses
 * Answers.CREATOR for each entry. Booleans travel as single bytes. Answers is itself Parcelable,
 * and its own writer and reader follow the same rule. Getters hand out the stored values directly,
 * so the answers list and its items are shared with the caller.
 */
package com.lansator.needou.expose.model.voicematch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VoiceMatchTopic implements Parcelable {

    /**
     * Starts empty for objects made with the no-arg constructor. The Parcel constructor replaces
     * it with a new list built from the parcel.
     */
    private ArrayList<Answers> answers = new ArrayList<>();
    private String userId;
    private String nickname;
    private String avatar;
    private int age;
    private int gender;
    private String city;
    private String roomId;
    private String topic;
    private boolean voiceImpression;

    public VoiceMatchTopic() {
    }

    protected VoiceMatchTopic(Parcel in) {
        // Must stay the first read because writeToParcel writes the list first.
        // createTypedArrayList reads the entry count, then builds each entry with Answers.CREATOR.
        answers = in.createTypedArrayList(Answers.CREATOR);
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        age = in.readInt();
        gender = in.readInt();
        city = in.readString();
        roomId = in.readString();
        topic = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        voiceImpression = in.readByte() != 0;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing answers, or calling
     * setChecked or setType on one, changes this topic.
     */
    public ArrayList<Answers> getAnswers() {
        return answers;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    /**
     * 1 is a man.
     */
    public int getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Whether the call starts with the ten seconds of impression analysis.
     */
    public boolean isVoiceImpression() {
        return voiceImpression;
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
        // The order here is the contract with the Parcel constructor: list, five strings and ints
        // in turn, then the boolean byte. Change both together.
        dest.writeTypedList(answers);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeString(city);
        dest.writeString(roomId);
        dest.writeString(topic);
        dest.writeByte((byte) (voiceImpression ? 1 : 0));
    }

    public static class Answers implements Parcelable {
        private int id;
        private int topicId;
        private String content;
        private boolean checked;
        /**
         * 1: both sides chose it, 2: only this user, 3: only the other side; 0: neither.
         */
        private int type;

        public Answers() {
        }

        /**
         * Reads id, topicId, content, checked and type in exactly the order writeToParcel below
         * writes them.
         */
        protected Answers(Parcel in) {
            id = in.readInt();
            topicId = in.readInt();
            content = in.readString();
            checked = in.readByte() != 0;
            type = in.readInt();
        }

        public int getId() {
            return id;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * checked and type are the only fields of an answer that can change after it is built.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Used by createTypedArrayList in the outer constructor, so it must keep this exact name
         * and be static.
         */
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
            dest.writeInt(id);
            dest.writeInt(topicId);
            dest.writeString(content);
            // Written as 1 or 0 because Parcel here writes the flag as a byte, and the reader
            // treats nonzero as true.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeInt(type);
        }
    }
}
