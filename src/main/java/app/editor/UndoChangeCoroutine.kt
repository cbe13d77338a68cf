package app.editor

import decoding.ImageDecoder
import actions.EditAction

suspend fun EditPhotoViewModel.undoChange() {

                // Expects undoStack to hold at least one node.
                val currentNode = undoStack.pop()
                redoStack.push(currentNode)

                // Once no edits remain, the image and id go back to the original and the session.
                if (undoStack.isEmpty())
                {
                    bitmapChannel.emit(originalBitmap)
                    oldImageId = sessionId
                }
                else {

                    bitmapChannel.emit(undoStack.peek().newImage?.let {
                        ImageDecoder.decodeBase64(it, context)
                    })
                    undoStack.peek().newImageId?.let {
                        oldImageId = it
                    }
                }

                // deletedIds must not be null. Those ids are shown again.
                currentNode.deletedIds!!.toList().let {
                    removedIds.removeAll(it)

                }
                removedIdsChannel.emit(removedIds.toList())

                emitAction(EditAction.UndoDone)
            }
