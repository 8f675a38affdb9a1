package com.almefen.broadcastassistant.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.almefen.broadcastassistant.data.entities.PhoneAreaCode;

@Dao
public interface PhoneAreaCodeDao {
    @Query("SELECT * FROM phoneareacode WHERE code = :code")
    PhoneAreaCode findByCode(String code);
}
