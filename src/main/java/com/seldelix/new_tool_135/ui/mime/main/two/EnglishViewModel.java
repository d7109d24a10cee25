/*
 * Hands out LiveData word lists taken straight from EnglishDao: selected but unlearned words
 * across all types, and the selected words of one type. It holds no state besides the DAO, and
 * because its constructor takes that DAO it is built through EnglishViewModelFactory.
 */
package com.seldelix.new_tool_135.ui.mime.main.two;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.seldelix.new_tool_135.dao.EnglishDao;
import com.seldelix.new_tool_135.entitys.EnglishEntity;

import java.util.List;

public class EnglishViewModel extends ViewModel {
    private final EnglishDao dao;

    public EnglishViewModel(EnglishDao dao) {
        this.dao = dao;
    }

    // 已选且未学的单词
    public LiveData<List<EnglishEntity>> getQueryByIsSelecStudy() {
        return dao.getQueryByIsSelecStudy();
    }

    // 某类型已选的单词
    public LiveData<List<EnglishEntity>> getSelectedEntities(String type) {
        return dao.getSelectedLive(type);
    }
}
