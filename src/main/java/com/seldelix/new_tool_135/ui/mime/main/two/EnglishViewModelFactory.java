/*
 * Supplies the DAO that EnglishViewModel's constructor needs when a ViewModelProvider builds the
 * model.
 */
package com.seldelix.new_tool_135.ui.mime.main.two;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seldelix.new_tool_135.dao.EnglishDao;

public class EnglishViewModelFactory implements ViewModelProvider.Factory {
    private final EnglishDao dao;

    public EnglishViewModelFactory(EnglishDao dao) {
        this.dao = dao;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts EnglishViewModel or any supertype of it, such as ViewModel
        // itself; any other class leads to the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(EnglishViewModel.class)) {
            return (T) new EnglishViewModel(dao);
        }
        throw new IllegalArgumentException("Unknown ViewModel " + modelClass.getName());
    }
}
