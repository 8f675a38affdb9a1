package com.almefen.broadcastassistant.call;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(
        tableName = "call_black_list",
        indices = {@Index(value = {"id"})}
)
public final class CallBlackList implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String name;
    public String number;

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public CallBlackList(Long id, String name, String number) {
        super();

        this.id = id;
        this.name = name;
        this.number = number;
    }


    // Two entries with the same id are equal whatever their name or number, and two entries whose
    // ids are both null are also equal.
    @Override
    public boolean equals(Object item) {
        if (item instanceof CallBlackList) {
            return Intrinsics.areEqual(((CallBlackList) item).id, this.id);
        }
        return super.equals(item);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A leading 0 marks a missing id
        if (id == null) {
            parcel.writeInt(0);
        } else {
            // For id 5 the parcel gets 1, then 5L, then the name and the number.
            parcel.writeInt(1);
            parcel.writeLong(id);
        }
        parcel.writeString(name);
        parcel.writeString(number);
    }

    // Marked @Ignore so Room builds rows through the three-argument constructor; the null id lets
    // autoGenerate assign one on insert.
    @Ignore
    public CallBlackList() {
        this(null, "", "");
    }

    @Override
    public String toString() {
        return "CallBlackList(id=" + id + ", name=" + name + ", number=" + number + ")";
    }

    public static final Parcelable.Creator<CallBlackList> CREATOR = new Parcelable.Creator<CallBlackList>() {
        @Override
        public CallBlackList createFromParcel(Parcel source) {
            // A flag of 0 skips the long read and leaves id null.
            boolean isNotNull = source.readInt() != 0;
            return new CallBlackList(
                    (isNotNull ? source.readLong() : null),
                    source.readString(), source.readString());
        }

        @Override
        public CallBlackList[] newArray(int size) {
            return new CallBlackList[size];
        }
    };
}
